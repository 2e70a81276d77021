/*
 * Data-binding base for two horizontal grids, one for channels and one for groups; inflate builds
 * fragment_horizontal_explorer and hands the root to the ChannelGridsBinding constructor through
 * InflateBinding.inflateBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.HorizontalGrid;

public abstract class AbstractChannelGridsBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalGrid channels;
    @NonNull
    public final HorizontalGrid groups;
    /**
     * channels comes before groups here, while ChannelGridsBinding maps groups to slot 1 and
     * channels to slot 2, so it passes them in reverse slot order.
     */
    public AbstractChannelGridsBinding(Object _bindingComponent, View _root, HorizontalGrid channels, HorizontalGrid groups) {
        super(_bindingComponent, _root, 0);
        this.channels = channels;
        this.groups = groups;
    }

    /** Inflates the fragment_horizontal_explorer layout into this binding. */
    public static AbstractChannelGridsBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_horizontal_explorer, parent, attachToParent, app.ui.binding.ChannelGridsBinding::new);
    }
}
