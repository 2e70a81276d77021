/*
 * Wraps a ConstraintLayout root and its label text view as a plain view binding; getRoot returns
 * the stored root, and no dirty state is kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final com.google.android.material.textview.MaterialTextView labelText;

    public ConstraintTextBinding(ConstraintLayout rootView,
                                 com.google.android.material.textview.MaterialTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
