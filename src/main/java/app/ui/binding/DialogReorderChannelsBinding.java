/*
 * Binds the reorder-channels dialog layout. The constructor finds the grid and both buttons by id,
 * passes them to the ButtonGridBinding superclass, tags the root with this binding and marks it
 * dirty. With no variables or observables, the dirty flag only goes to one after invalidateAll and
 * back to zero after executeBindings, and hasPendingBindings reports just that.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalsavia.ipflix.R;

/** Binding implementation of dialog_reorder_channels. */
public final class DialogReorderChannelsBinding extends ButtonGridBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid, 1);
        sViewsWithIds.put(R.id.primaryButton, 2);
        sViewsWithIds.put(R.id.secondaryButton, 3);
    }

    public long mDirtyFlags = -1L;

    public DialogReorderChannelsBinding(View root) {
        // Four slots: the root at 0 plus the three ids mapped above.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private DialogReorderChannelsBinding(View root, Object[] bindings) {
        // Slots are passed by position, not in id order: primaryButton (2) first, then grid (1),
        // the root layout (0) and secondaryButton (3).
        super(null, root, (fr.selleren.atv.ui.views.ElevatedButton) bindings[2],
                (androidx.leanback.widget.VerticalGridView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (fr.selleren.atv.ui.views.ElevatedButton) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static DialogReorderChannelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, R.layout.dialog_reorder_channels, parent, attachToParent, app.ui.binding.DialogReorderChannelsBinding::new);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
