/*
 * Holds four views of a cast-member layout as public final fields, each set once through the
 * constructor. Zero is passed as the count of observed fields, matching LOCAL_FIELD_COUNT.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CastMemberBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Arguments are positional, and three of them are MaterialTextView, so swapping bioText,
   * nameText or subtitleText still compiles but binds the wrong view.
   */
  public CastMemberBaseBinding(Object _bindingComponent, View _root
        , MaterialTextView bioText, MaterialTextView nameText, ShapeableImageView posterImage,
        MaterialTextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.bioText = bioText;
    this.nameText = nameText;
    this.posterImage = posterImage;
    this.subtitleText = subtitleText;
  }

  public final MaterialTextView bioText;

  public final MaterialTextView nameText;

  public final ShapeableImageView posterImage;

  public final MaterialTextView subtitleText;

}
