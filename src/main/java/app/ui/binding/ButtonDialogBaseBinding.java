/*
 * Holds the four dialog views that callers use: two buttons, an input field and a title. Each
 * field is final and set once in the constructor, and ButtonDialogBinding decides which mapped
 * view goes into each one. The static inflate passes the dialog_input layout and the
 * ButtonDialogBinding View constructor to InflateBinding.inflateBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonDialogBaseBinding extends ViewDataBinding {

    /**
     * Set from the closeButton argument; ButtonDialogBinding fills it with the view whose id is
     * close.
     */
    public final MaterialButton firstButton;

    public final TextInputEditText inputField;

    /**
     * Set from the submitButton argument; ButtonDialogBinding fills it with the view whose id is
     * submit.
     */
    public final MaterialButton secondButton;

    public final MaterialTextView titleView;

    public ButtonDialogBaseBinding(Object _bindingComponent, View _root,
        MaterialButton closeButton, TextInputEditText inputEditText, MaterialButton submitButton,
        MaterialTextView titleView) {
        // The trailing 0 tells ViewDataBinding that this binding observes no fields.
        super(_bindingComponent, _root, 0);

        this.firstButton = closeButton;
        this.inputField = inputEditText;
        this.secondButton = submitButton;
        this.titleView = titleView;
    }

    public static ButtonDialogBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.dialog_input, parent, attachToParent, app.ui.binding.ButtonDialogBinding::new);
    }
}
