/*
 * Abstract binding holder exposing a card and its title and subtitle text views, which a concrete
 * subclass supplies after mapping the inflated layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("deprecation")
public abstract class CardTextBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final MaterialCardView card;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  /**
   * Takes the root first and the binding component last, unlike the sibling bases; super still
   * gets them in its own order.
   */
  public CardTextBaseBinding(View _view, MaterialCardView card, MaterialTextView subtitleText,
      MaterialTextView titleText, Object _bindingComponent) {
    super(_bindingComponent, _view, 0);
    this.card = card;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
