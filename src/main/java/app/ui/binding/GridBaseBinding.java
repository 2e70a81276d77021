package app.ui.binding;

import android.view.View;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class GridBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public GridBaseBinding(Object _bindingComponent, View _root
        , VerticalGrid gridView) {
    super(_bindingComponent, _root, 0);
    this.gridView = gridView;
  }

  public final VerticalGrid gridView;

}
