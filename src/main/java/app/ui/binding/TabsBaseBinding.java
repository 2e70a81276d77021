/*
 * Holds a root ConstraintLayout and a TabsView from the fragment_live_top_panel layout. It offers
 * a static inflate whose factory, TabsContentBinding::new, creates the concrete binding, returned
 * as this base type.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selleren.atv.ui.views.TabsView;

public abstract class TabsBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * rootLayout comes before tabsView. Zero observed fields go to ViewDataBinding, as
   * LOCAL_FIELD_COUNT states.
   */
  public TabsBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout, TabsView tabsView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tabsView = tabsView;
  }

  public final ConstraintLayout rootLayout;

  public final TabsView tabsView;

    /** Inflates the fragment_live_top_panel layout into this binding. */
    public static TabsBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_live_top_panel, parent, attachToParent, app.ui.binding.TabsContentBinding::new);
    }
}
