/*
 * Holds the player screen's views (the player view, overlay texts, bottom controls and a captions
 * card) as twenty public final fields, each set once by the constructor. No fields are observed,
 * so zero goes to ViewDataBinding, matching LOCAL_FIELD_COUNT.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.exo_player.MyExoPlayerView;
import fr.selleren.atv.ui.views.HorizontalGrid;
import fr.selleren.atv.ui.views.InterceptorConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;
import fr.selleren.atv.ui.views.VodSlider;

public abstract class PlayerBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * All twenty arguments are positional, and many share a type: six are MaterialTextView and five
   * are MaterialButton. A swapped pair such as durationText and currentPositionText therefore
   * compiles but binds each label to the other's view. The order is also not alphabetical:
   * interceptorLayout sits between playerView and slider.
   */
  public PlayerBaseBinding(Object _bindingComponent, View _root
        , LinearLayoutCompat actionsLayout, MaterialButton aspectRatioButton,
        MaterialButton audioButton, ConstraintLayout bottomUiLayout, MaterialCardView captionsCard,
        VerticalGrid captionsGrid, MaterialTextView cardTitleText,
        MaterialTextView currentPositionText, MaterialTextView durationText,
        HorizontalGrid infoGrid, View maskView, MaterialButton nextEpisodeButton,
        MaterialButton playPauseButton, MaterialTextView playerErrorText, MyExoPlayerView playerView,
        InterceptorConstraintLayout interceptorLayout, VodSlider slider,
        MaterialTextView subtitleText, MaterialButton subtitlesButton, MaterialTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.actionsLayout = actionsLayout;
    this.aspectRatioButton = aspectRatioButton;
    this.audioButton = audioButton;
    this.bottomUiLayout = bottomUiLayout;
    this.captionsCard = captionsCard;
    this.captionsGrid = captionsGrid;
    this.cardTitleText = cardTitleText;
    this.currentPositionText = currentPositionText;
    this.durationText = durationText;
    this.infoGrid = infoGrid;
    this.maskView = maskView;
    this.nextEpisodeButton = nextEpisodeButton;
    this.playPauseButton = playPauseButton;
    this.playerErrorText = playerErrorText;
    this.playerView = playerView;
    // In PlayerBinding this is the view from slot 0, the one whose plain tag is cleared after
    // construction.
    this.interceptorLayout = interceptorLayout;
    this.slider = slider;
    this.subtitleText = subtitleText;
    this.subtitlesButton = subtitlesButton;
    this.titleText = titleText;
  }

  public final LinearLayoutCompat actionsLayout;

  public final MaterialButton aspectRatioButton;

  public final MaterialButton audioButton;

  public final ConstraintLayout bottomUiLayout;

  public final MaterialCardView captionsCard;

  public final VerticalGrid captionsGrid;

  public final MaterialTextView cardTitleText;

  public final MaterialTextView currentPositionText;

  public final MaterialTextView durationText;

  public final HorizontalGrid infoGrid;

  public final View maskView;

  public final MaterialButton nextEpisodeButton;

  public final MaterialButton playPauseButton;

  public final MaterialTextView playerErrorText;

  public final MyExoPlayerView playerView;

  public final InterceptorConstraintLayout interceptorLayout;

  /**
   * VodSlider, MyExoPlayerView, HorizontalGrid and InterceptorConstraintLayout are custom view
   * types. If the layout uses a different class for the same id, the subclass cast throws
   * ClassCastException at construction.
   */
  public final VodSlider slider;

  /**
   * subtitleText is a text label and subtitlesButton is a button; the names differ by one letter,
   * so keep them apart when editing.
   */
  public final MaterialTextView subtitleText;

  public final MaterialButton subtitlesButton;

  public final MaterialTextView titleText;

}
