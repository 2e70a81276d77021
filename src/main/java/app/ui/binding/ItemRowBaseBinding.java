/*
 * Abstract binding holder for a row with a leading card and text and a trailing card, icon and
 * text. The fields are final and set once from the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("deprecation")
public abstract class ItemRowBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final MaterialTextView leadingText;

  public final MaterialCardView leadingButton;

  public final MaterialCardView trailingButton;

  public final AppCompatImageView trailingIcon;

  public final MaterialTextView trailingText;

  public ItemRowBaseBinding(Object _bindingComponent, View _root,
      MaterialTextView leadingText, MaterialCardView leadingButton, MaterialCardView trailingButton,
      AppCompatImageView trailingIcon, MaterialTextView trailingText) {
    // Zero observed local fields: no field changes are tracked, matching ItemRowBinding's
    // onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.leadingText = leadingText;
    this.leadingButton = leadingButton;
    this.trailingButton = trailingButton;
    this.trailingIcon = trailingIcon;
    this.trailingText = trailingText;
  }
}
