/*
 * Binds a layout whose only mapped view is the root ConstraintLayout, and stores itself on the
 * root under the dataBinding key. It passes no view fields to MinimalBaseBinding and binds no
 * variables. Its only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

public final class SimpleLayoutBinding extends MinimalBaseBinding {

    public long dirtyFlags = -1;


    public SimpleLayoutBinding(View view) {
        // One slot and a null id map, so only the root is looked up and no view is matched by id.
        this(view, mapBindings(null, view, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private SimpleLayoutBinding(View view, Object[] bindings) {
        super(null, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag was cleared just before, and this keyed tag is what carries the
        // binding.
        view.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    
    /**
     * Sets the flag to 1 and asks ViewDataBinding to schedule a rebind.
     */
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
