/*
 * Wraps a MaterialButton that is itself the layout root, exposing it as both the bound view and
 * the ViewBinding root.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonRootBinding implements ViewBinding {
    public final MaterialButton rootView;

    public ButtonRootBinding(MaterialButton materialButton) {
        this.rootView = materialButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
