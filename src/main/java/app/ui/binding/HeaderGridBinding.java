/*
 * Concrete binding for a header plus a vertical grid: mapBindings fills three slots, with the root
 * in 0, the header in 1 and the grid in 2. The header slot is bound through HomeSceneBinding and
 * passed to FocusGridBinding together with the grid and the root. A single dirty bit tracks
 * pending rebinds, with no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public final class HeaderGridBinding extends FocusGridBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.grid, 2);
    }

    public HeaderGridBinding(final View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private HeaderGridBinding(View root, final Object[] bindings) {
        // The header binding is null when slot 1 is null, so FocusGridBinding receives null for a
        // missing header.
        super(null, root, ((VerticalGrid) bindings[2]), ((bindings[1] != null) ? HomeSceneBinding.bind((View) bindings[1]) : null), ((FocusSearchConstraintLayout) bindings[0]));
        this.searchLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; invalidateAll in the constructor sets it to 1 and executeBindings sets
     * it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
