/*
 * Data binding for a layout whose root is a FocusSearchConstraintLayout containing a groups grid
 * and a main grid, both found by id. With no variables, its only binding state is a dirty flag set
 * at construction and cleared once the scheduled rebind runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public final class GroupsGridBinding extends GroupsGridBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.groups, 1);
        VIEW_INDEXES.put(R.id.grid, 2);
    }

    public GroupsGridBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEW_INDEXES));
    }

    private GroupsGridBinding(View root, Object[] v) {
        // Slot 2 (R.id.grid) becomes grid and slot 1 (R.id.groups) becomes groups, so the base
        // parameter order is the reverse of the id map.
        super(null, root, (VerticalGrid) v[2], (VerticalGrid) v[1], (FocusSearchConstraintLayout) v[0]);
        this.root.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
