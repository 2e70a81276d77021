/*
 * Holds the views of a card with two icons, two text views, a linear progress indicator and a root
 * ConstraintLayout. Every field is final and set once from the constructor argument in the same
 * position. The static inflate passes the regular_channel_card layout and the MediaCardBinding
 * View constructor to InflateBinding.inflateBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressCardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final MaterialTextView titleView;

    /**
     * The second image view, set separately from iconView.
     */
    public final AppCompatImageView secondIcon;

    public final LinearProgressIndicator progressBar;

    public final ConstraintLayout root;

    public final MaterialTextView subtitleView;

    public ProgressCardBaseBinding(Object _bindingComponent, View _root,
        AppCompatImageView iconView, MaterialTextView titleView, AppCompatImageView secondIcon,
        LinearProgressIndicator progressBar, ConstraintLayout root, MaterialTextView subtitleView) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(_bindingComponent, _root, 0);

        this.iconView = iconView;
        this.titleView = titleView;
        this.secondIcon = secondIcon;
        this.progressBar = progressBar;
        this.root = root;
        this.subtitleView = subtitleView;
    }

    /** Inflates the regular_channel_card layout into this binding. */
    public static ProgressCardBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.regular_channel_card, parent, attachToParent, app.ui.binding.MediaCardBinding::new);
    }
}
