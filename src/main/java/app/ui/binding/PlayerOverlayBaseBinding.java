/*
 * Abstract binding holder for an overlay layout made of text views, two images, play/pause,
 * restart, subtitles and audio buttons, a progress indicator, a slider with begin and end hour
 * labels inside a wrapper layout, a horizontal grid and an actions container. All seventeen view
 * fields are final and assigned once in the constructor from views a subclass maps. The static
 * inflate passes layout inflation to a shared helper with the PlayerOverlayBinding constructor as
 * factory, returning the result typed as this base.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.HorizontalGrid;
import fr.selleren.atv.ui.views.LiveTvSlider;

@SuppressWarnings("deprecation")
public abstract class PlayerOverlayBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final LinearLayoutCompat actionsContainer;

  public final MaterialButton audioButton;

  public final MaterialTextView categoryText;

  public final MaterialTextView dateText;

  public final ShapeableImageView logoImage;

  public final AppCompatImageView afterLogoImage;

  public final MaterialButton playPauseButton;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialButton restartButton;

  public final LiveTvSlider slider;

  public final MaterialTextView sliderBeginHourText;

  public final MaterialTextView sliderEndHourText;

  public final ConstraintLayout sliderWrapper;

  public final HorizontalGrid streamInfoGrid;

  public final MaterialTextView subtitleText;

  public final MaterialButton subtitlesButton;

  public final MaterialTextView titleText;

  /**
   * Parameters follow field declaration order, which the subclass must match when passing its
   * casts; several share a type, so a swapped pair still compiles.
   */
  public PlayerOverlayBaseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat actionsContainer, MaterialButton audioButton,
      MaterialTextView categoryText, MaterialTextView dateText, ShapeableImageView logoImage,
      AppCompatImageView afterLogoImage, MaterialButton playPauseButton,
      LinearProgressIndicator progressIndicator, MaterialButton restartButton, LiveTvSlider slider,
      MaterialTextView sliderBeginHourText, MaterialTextView sliderEndHourText,
      ConstraintLayout sliderWrapper, HorizontalGrid streamInfoGrid, MaterialTextView subtitleText,
      MaterialButton subtitlesButton, MaterialTextView titleText) {
    // Zero observed fields, matching PlayerOverlayBinding's onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.actionsContainer = actionsContainer;
    this.audioButton = audioButton;
    this.categoryText = categoryText;
    this.dateText = dateText;
    this.logoImage = logoImage;
    this.afterLogoImage = afterLogoImage;
    this.playPauseButton = playPauseButton;
    this.progressIndicator = progressIndicator;
    this.restartButton = restartButton;
    this.slider = slider;
    this.sliderBeginHourText = sliderBeginHourText;
    this.sliderEndHourText = sliderEndHourText;
    this.sliderWrapper = sliderWrapper;
    this.streamInfoGrid = streamInfoGrid;
    this.subtitleText = subtitleText;
    this.subtitlesButton = subtitlesButton;
    this.titleText = titleText;
  }

    /** Inflates the fragment_bottom_pane layout into this binding. */
    public static PlayerOverlayBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_bottom_pane, parent, attachToParent, app.ui.binding.PlayerOverlayBinding::new);
    }
}
