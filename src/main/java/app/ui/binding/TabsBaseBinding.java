package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selleren.atv.ui.views.TabsView;

public abstract class TabsBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TabsBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout, TabsView tabsView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tabsView = tabsView;
  }

  public final ConstraintLayout rootLayout;

  public final TabsView tabsView;

}
