/*
 * Binding for a layout whose root is a single MaterialTextView. mapBindings is asked for one slot
 * with no id map, so only the root is collected, in slot 0, and it becomes textView in
 * SingleTextBaseBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding extends SingleTextBaseBinding {
    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public SingleTextBinding(final View view) {
        // With a single slot and no id map, index 0 can only be the root view.
        super(null, view, (MaterialTextView) mapBindings(null, view, 1, null, null)[0]);
        // Clears the layout marker tag on the root after mapping.
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
