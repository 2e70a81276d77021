/*
 * Binds a dialog view tree, such as the one the base class inflates from dialog_input. mapBindings
 * finds the title, input layout, edit text and both buttons by id, and the constructor hands four
 * of them to ButtonDialogBaseBinding. It then stores itself on the root. No variables are bound,
 * so its whole state is one dirty flag: invalidateAll sets it to 1 and executeBindings resets it
 * to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

public final class ButtonDialogBinding extends ButtonDialogBaseBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 has no id entry, and
     * the constructor treats it as the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The -1 is overwritten with 1 by invalidateAll before the constructor returns, and 0 means no
     * rebind is pending.
     */
    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.inputLayout, 2);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.editText, 3);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.submit, 4);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.close, 5);
    }

    public ButtonDialogBinding(View view) {
        // Six slots: 0 for the root and 1 to 5 from VIEW_IDS. A view missing from the tree leaves
        // its slot null.
        this(view, mapBindings(null, view, 6, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private ButtonDialogBinding(View view, Object[] bindings) {
        // Slot 5 (close) becomes firstButton, 4 (submit) secondButton, 3 (editText) inputField and
        // 1 (title) titleView.
        super(null, view, (MaterialButton) bindings[5], (TextInputEditText) bindings[3], (MaterialButton) bindings[4], (MaterialTextView) bindings[1]);
        TextInputLayout inputLayout = (TextInputLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root under the dataBinding key, after the root's plain tag has
        // been cleared.
        view.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
        
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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

    /**
     * With no variables to apply, a rebind only clears the flag, under the same lock that
     * invalidateAll uses.
     */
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

    /**
     * Accepts no variable id, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
