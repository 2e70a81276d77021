package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class DividedRowBinding extends VerticalGridPairBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.divider, 2);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.leading, 3);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.trailing, 4);
    }

    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public DividedRowBinding(View root) {
        final Object[] bindings = ViewDataBinding.l0(root, 5, null, VIEW_IDS);
        super(null, root, (VerticalGrid) bindings[3], (VerticalGrid) bindings[4]);
        MaterialDivider divider = (MaterialDivider) bindings[2];
        MaterialTextView title = (MaterialTextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
