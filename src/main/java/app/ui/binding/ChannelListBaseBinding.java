/*
 * Exposes four views of the fragment_live_explorer layout: an actions RecyclerView, two
 * VerticalGrid grids and a ConstraintLayout. It also offers a static inflate that builds the
 * concrete ChannelListBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class ChannelListBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * channelsGrid and groupsGrid share a type, so passing them in swapped order compiles but puts
   * each grid in the other's field.
   */
  public ChannelListBaseBinding(Object _bindingComponent, View _root
        , RecyclerView actionsList, VerticalGrid channelsGrid, VerticalGrid groupsGrid,
        ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.actionsList = actionsList;
    this.channelsGrid = channelsGrid;
    this.groupsGrid = groupsGrid;
    this.rootLayout = rootLayout;
  }

  public final RecyclerView actionsList;

  public final VerticalGrid channelsGrid;

  public final VerticalGrid groupsGrid;

  public final ConstraintLayout rootLayout;

    /** Inflates the fragment_live_explorer layout into this binding. */
    public static ChannelListBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        // The declared return type is the base class, but the ChannelListBinding::new reference
        // decides the concrete type created from the inflated view.
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_live_explorer, parent, attachToParent, app.ui.binding.ChannelListBinding::new);
    }
}
