/*
 * Concrete binding for the two-grid layout: mapBindings fills three slots, with the root in 0,
 * groups in 1 and channels in 2, which go to AbstractChannelGridsBinding. There are no variables,
 * so invalidateAll just sets one dirty bit and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.HorizontalGrid;

public final class ChannelGridsBinding extends AbstractChannelGridsBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groups, 1);
        sViewsWithIds.put(R.id.channels, 2);
    }

    public ChannelGridsBinding(final View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ChannelGridsBinding(View root, final Object[] bindings) {
        // Slot 2 becomes channels and slot 1 becomes groups, matching the superclass parameter
        // order.
        super(null, root, ((HorizontalGrid) bindings[2]), ((HorizontalGrid) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view later.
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
     * All ones until the constructor's invalidateAll sets it to 1; hasPendingBindings is true
     * while any bit is set.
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
