/*
 * View binding for settings_header, whose root is itself the title text, so rootView and titleView
 * hold the same MaterialTextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavia.ipflix.R;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsHeaderBinding implements androidx.viewbinding.ViewBinding
{
    public final MaterialTextView rootView;
    public final MaterialTextView titleView;

    public SettingsHeaderBinding(final MaterialTextView rootView, final MaterialTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when b is true, so
     * viewGroup must be non-null in that case. A root that is not a MaterialTextView fails the
     * cast.
     */
    public static SettingsHeaderBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.settings_header, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        if (inflate != null) {
            final MaterialTextView materialTextView = (MaterialTextView)inflate;
            return new SettingsHeaderBinding(materialTextView, materialTextView);
        }
        // Reached only if inflation returned null.
        throw new NullPointerException("rootView");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
