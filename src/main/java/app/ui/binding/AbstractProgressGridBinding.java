/*
 * Data-binding base for an info pane: a horizontal grid plus a title, subtitle, duration, icon,
 * thumbnail and a linear progress indicator. inflate builds top_pane_info and constructs the
 * binding through a ChannelCardBinding constructor reference passed to
 * InflateBinding.inflateBinding. All seven views are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.HorizontalGrid;

public abstract class AbstractProgressGridBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalGrid grid;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView duration;
    /**
     * The seven views follow the component and root and are stored in argument order. A subclass
     * must keep exactly this order, since title, subtitle and duration are all MaterialTextView
     * and would still compile if swapped.
     */
    public AbstractProgressGridBinding(Object _bindingComponent, View _root, HorizontalGrid grid, AppCompatImageView icon, MaterialTextView title, AppCompatImageView thumbnail, LinearProgressIndicator progress, MaterialTextView subtitle, MaterialTextView duration) {
        super(_bindingComponent, _root, 0);
        this.grid = grid;
        this.icon = icon;
        this.title = title;
        this.thumbnail = thumbnail;
        this.progress = progress;
        this.subtitle = subtitle;
        this.duration = duration;
    }

    /** Inflates the top_pane_info layout into this binding. */
    public static AbstractProgressGridBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.top_pane_info, parent, attachToParent, app.ui.binding.ChannelCardBinding::new);
    }
}
