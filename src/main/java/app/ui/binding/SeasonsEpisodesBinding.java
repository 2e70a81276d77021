/*
 * Binds a layout with a seasons grid and an episodes grid onto DualVerticalGridBinding's leftGrid
 * and rightGrid. Construction maps three slots, clears the root tag, registers the binding on the
 * root view and marks it dirty. executeBindings only clears the flag, because the layout binds no
 * data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class SeasonsEpisodesBinding extends DualVerticalGridBinding {
    /**
     * The seasons grid is slot 1 and the episodes grid slot 2; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.seasons, 1);
        VIEW_IDS.put(R.id.episodes, 2);
    }

    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public SeasonsEpisodesBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private SeasonsEpisodesBinding(View root, Object[] bindings) {
        // Slot 2 (episodes) goes to leftGrid and slot 1 (seasons) goes to rightGrid.
        super(null, root, (VerticalGrid) bindings[2], (VerticalGrid) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Hands the rebind to the library after the flag is set to 1.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
