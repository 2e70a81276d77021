/*
 * Holds one VerticalGrid of the top_pane_other_sources layout. It gives a static inflate whose
 * factory, GridBinding::new, creates the concrete binding.
 */
package app.ui.binding;

import android.view.View;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class GridBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Passes zero observed fields to ViewDataBinding, matching LOCAL_FIELD_COUNT, because this
   * binding tracks no observable data.
   */
  public GridBaseBinding(Object _bindingComponent, View _root
        , VerticalGrid gridView) {
    super(_bindingComponent, _root, 0);
    this.gridView = gridView;
  }

  public final VerticalGrid gridView;

    /** Inflates the top_pane_other_sources layout into this binding. */
    public static GridBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.top_pane_other_sources, parent, attachToParent, app.ui.binding.GridBinding::new);
    }
}
