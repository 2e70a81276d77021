/*
 * Holds an image, a title, a description and a VerticalGrid as public final fields, each set once
 * in the constructor. No observed fields are passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class ImageGridBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * descriptionText comes before titleText, and both are MaterialTextView, so the compiler will
   * not catch the two being swapped.
   */
  public ImageGridBaseBinding(Object _bindingComponent, View _root
        , MaterialTextView descriptionText, VerticalGrid gridView, ShapeableImageView imageView,
        MaterialTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.gridView = gridView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public final MaterialTextView descriptionText;

  public final VerticalGrid gridView;

  public final ShapeableImageView imageView;

  public final MaterialTextView titleText;

}
