/*
 * Data binding for a ConstraintLayout root with tabs, a groups grid and a channels grid, each
 * found by id and passed to TabsGridBase. It holds no variables, so its binding cycle is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.TabsView;
import fr.selleren.atv.ui.views.VerticalGrid;

public final class TabsGridBinding extends TabsGridBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.tabs, 1);
        VIEW_INDEXES.put(R.id.groups, 2);
        // R.id.channels maps to slot 3 and becomes channelsGrid, while R.id.groups in slot 2
        // becomes groupsGrid.
        VIEW_INDEXES.put(R.id.channels, 3);
    }

    public TabsGridBinding(View root) {
        // Three ids plus the root in slot 0 make an array of 4.
        this(root, mapBindings(null, root, 4, null, VIEW_INDEXES));
    }

    private TabsGridBinding(View root, Object[] v) {
        super(null, root, (VerticalGrid) v[3], (VerticalGrid) v[2], (ConstraintLayout) v[0], (TabsView) v[1]);
        this.root.setTag(null);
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
