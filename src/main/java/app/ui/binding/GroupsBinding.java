/*
 * Binds a channel-grid view tree. It finds the groups and channels grids by id, passes them
 * together with the root ConstraintLayout to GroupsBaseBinding, and tags the root with itself. Its
 * only state is a dirty flag that invalidateAll sets to 1 and executeBindings resets to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class GroupsBinding extends GroupsBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.groups, 1);
        VIEW_IDS.put(R.id.channels, 2);
    }

    public GroupsBinding(View view) {
        // Three slots: 0 for the root, 1 for groups and 2 for channels. A missing grid leaves its
        // slot null.
        this(view, mapBindings(null, view, 3, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private GroupsBinding(View view, Object[] bindings) {
        // channels (slot 2) becomes leftGrid and groups (slot 1) becomes rightGrid.
        super(null, view, (VerticalGrid) bindings[2], (VerticalGrid) bindings[1], (ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        
        // Sets the flag to 1 and requests a rebind before any caller uses the binding.
        invalidateAll();
    }

    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
