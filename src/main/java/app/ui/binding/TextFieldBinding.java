/*
 * Binds a view tree whose root is a TextInputLayout holding an edit text with id textField. It
 * passes both views to TextFieldBaseBinding, clears the root's plain tag and stores itself under
 * the dataBinding key. Its state is one dirty flag, set to 1 by invalidateAll and cleared by
 * executeBindings under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalsavia.ipflix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public final class TextFieldBinding extends TextFieldBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.textField, 1);
    }

    public TextFieldBinding(View view) {
        // Two slots: 0 for the root layout and 1 for textField. Without a textField view, editText
        // is null.
        this(view, mapBindings(null, view, 2, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private TextFieldBinding(View view, Object[] bindings) {
        super(null, view, (TextInputLayout) bindings[0], (TextInputEditText) bindings[1]);
        this.inputLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false only after executeBindings has set the flag to 0.
     */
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
