/*
 * Abstract binding holder for a root constraint layout with two linear layouts, a frame layout, a
 * settings card, an avatar view and a tabs view. The seven final fields are set once from the
 * subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import fr.selleren.atv.ui.views.AvatarView;
import fr.selleren.atv.ui.views.TabsView;

@SuppressWarnings("deprecation")
public abstract class TopBarBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final LinearLayoutCompat actionsContainer;

  public final FrameLayout contentContainer;

  public final ConstraintLayout rootLayout;

  public final MaterialCardView settingsCard;

  public final AvatarView switchPlaylistView;

  public final TabsView tabsView;

  public final LinearLayoutCompat topBar;

  /**
   * Two parameters share the LinearLayoutCompat type, so swapping actionsContainer and topBar at a
   * call site still compiles.
   */
  public TopBarBaseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat actionsContainer, FrameLayout contentContainer,
      ConstraintLayout rootLayout, MaterialCardView settingsCard, AvatarView switchPlaylistView,
      TabsView tabsView, LinearLayoutCompat topBar) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.actionsContainer = actionsContainer;
    this.contentContainer = contentContainer;
    this.rootLayout = rootLayout;
    this.settingsCard = settingsCard;
    this.switchPlaylistView = switchPlaylistView;
    this.tabsView = tabsView;
    this.topBar = topBar;
  }
}
