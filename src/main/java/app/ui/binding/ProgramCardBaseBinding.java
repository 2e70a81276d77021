/*
 * Holds a program card's logo and cover images, title and subtitle texts and a progress indicator
 * as public final fields, each set once in the constructor. No observed fields are given to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgramCardBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The order is logo, title, cover, progress, subtitle. The two AppCompatImageView and two
   * MaterialTextView arguments are interleaved, so a swap within a type still compiles.
   */
  public ProgramCardBaseBinding(Object _bindingComponent, View _root
        , AppCompatImageView logoImage, MaterialTextView titleText, AppCompatImageView coverImage,
        LinearProgressIndicator progressIndicator, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
  }

  public final AppCompatImageView logoImage;

  public final MaterialTextView titleText;

  public final AppCompatImageView coverImage;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialTextView subtitleText;

}
