/*
 * Abstract holder with a single title text. inflate builds it from the vod_details_footer layout
 * through InflateBinding with the DividerTextBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextOnlyBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final MaterialTextView titleView;

    static {
        NO_FLAGS = 0;
    }

    public TextOnlyBindingBase(final Object o, final View view, final MaterialTextView titleView) {
        super(o, view, 0);
        this.titleView = titleView;
    }

    public static TextOnlyBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The returned object is a DividerTextBinding; attachToParent is passed through unchanged.
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.vod_details_footer, parent, attachToParent, app.ui.binding.DividerTextBinding::new);
    }
}
