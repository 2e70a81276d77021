/*
 * Abstract holder for an episode card: an icon, title, subtitle and detail texts, a progress bar
 * and a ConstraintLayout root. inflate builds it from the episode_card layout through
 * InflateBinding with the ShowCardBinding constructor, which supplies the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleView;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView subtitleView;
    public final MaterialTextView detailView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The parameter order is icon, title, progress, root, subtitle, detail, so subclasses must
     * pass their views in this order.
     */
    public ProgressBindingBase(final Object o, final View view, final AppCompatImageView iconView, final MaterialTextView titleView, final LinearProgressIndicator progressBar, final ConstraintLayout rootLayout, final MaterialTextView subtitleView, final MaterialTextView detailView) {
        super(o, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    /**
     * The returned object is a ShowCardBinding typed as this base; the parent and attach flag are
     * forwarded as given.
     */
    public static ProgressBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.episode_card, parent, attachToParent, app.ui.binding.ShowCardBinding::new);
    }
}
