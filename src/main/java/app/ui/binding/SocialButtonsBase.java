/*
 * Abstract data binding base for a form with four MaterialButtons and two included text-field
 * bindings, top and bottom. Its views are assigned once and exposed as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SocialButtonsBase extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialButton apple;
    public final MaterialButton dialog;
    public final MaterialButton google;
    public final TextFieldBaseBinding includedTop;
    public final MaterialButton submit;
    public final TextFieldBaseBinding includedBottom;

    static {
        ZERO = 0;
    }

    public SocialButtonsBase(Object bindingComponent, View root, MaterialButton apple, MaterialButton dialog, MaterialButton google, TextFieldBaseBinding includedTop, MaterialButton submit,
            TextFieldBaseBinding includedBottom) {
        // Passes 2 as the local field count, where the other bases in this package pass 0.
        super(bindingComponent, root, 2);
        this.apple = apple;
        this.dialog = dialog;
        this.google = google;
        this.includedTop = includedTop;
        this.submit = submit;
        this.includedBottom = includedBottom;
    }
}
