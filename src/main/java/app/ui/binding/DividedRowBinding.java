/*
 * Binds a row with a title, a divider and two VerticalGrid views, and passes the two grids to
 * VerticalGridPairBinding. The private constructor unpacks the slot array from mapBindings, then
 * tags the root and marks the binding dirty. Because the layout binds no variables, the dirty flag
 * only tracks whether an executeBindings pass is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class DividedRowBinding extends VerticalGridPairBinding {
    /**
     * The title is slot 1, the divider slot 2, the leading grid slot 3 and the trailing grid slot
     * 4; slot 0 belongs to the root layout.
     */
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
        // Builds five slots: the root at 0 plus the four mapped ids.
        this(root, mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private DividedRowBinding(View root, Object[] bindings) {
        // The leading grid becomes leftGrid and the trailing grid becomes rightGrid.
        super(null, root, (VerticalGrid) bindings[3], (VerticalGrid) bindings[4]);
        MaterialDivider divider = (MaterialDivider) bindings[2];
        MaterialTextView title = (MaterialTextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering under dataBinding lets library lookups from the root view return this
        // binding.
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
            // Stays true between invalidateAll and the next executeBindings, while the flag is 1.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
