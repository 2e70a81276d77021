/*
 * Holds a text input layout and its edit text, both set once in the constructor and passed to
 * ViewDataBinding with zero observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextFieldBaseBinding extends ViewDataBinding {

    /**
     * TextFieldBinding fills this from slot 0, the root of the tree.
     */
    public final TextInputLayout inputLayout;

    public final TextInputEditText editText;

    public TextFieldBaseBinding(Object _bindingComponent, View _root, TextInputLayout inputLayout,
        TextInputEditText editText) {
        super(_bindingComponent, _root, 0);

        this.inputLayout = inputLayout;
        this.editText = editText;
    }
}
