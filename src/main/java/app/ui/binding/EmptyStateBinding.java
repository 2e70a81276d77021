/*
 * Binds a layout of a text view and a HorizontalGrid and hands both to TextHorizontalGridBinding,
 * whose inflate passes this class's View constructor as its factory. Construction maps ids to
 * slots, clears the root layout's tag, registers the binding on the root view and sets the dirty
 * flag to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.HorizontalGrid;

public final class EmptyStateBinding extends TextHorizontalGridBinding {
    /**
     * The emptyState text is slot 1 and the view with id root is slot 2; that id belongs to the
     * layout and is not the constructor's root parameter.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.emptyState, 1);
        VIEW_IDS.put(R.id.root, 2);
    }

    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public EmptyStateBinding(View root) {
        // Builds three slots: the root layout at 0 and the two ids.
        this(root, mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private EmptyStateBinding(View root, Object[] bindings) {
        // The emptyState view becomes textView, and the view with id root becomes grid after a
        // cast to HorizontalGrid.
        super(null, root,
                (MaterialTextView) bindings[1],
                (HorizontalGrid) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 ends the pending state that invalidateAll set.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
