/*
 * Abstract binding holder with channel name, current day and description texts, a vertical grid, a
 * logo image and the root constraint layout. The six fields are final and set once by the
 * constructor, and inflate builds the concrete ProgramGridBinding from the dialog_epg layout
 * through a shared helper.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.VerticalGrid;

@SuppressWarnings("deprecation")
public abstract class ProgramGridBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final MaterialTextView channelNameText;

  public final MaterialTextView currentDayText;

  public final MaterialTextView descriptionText;

  public final VerticalGrid gridView;

  public final AppCompatImageView logoImage;

  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is a parameter like the others, so the subclass passes the root view it read from
   * slot 0.
   */
  public ProgramGridBaseBinding(Object _bindingComponent, View _root,
      MaterialTextView channelNameText, MaterialTextView currentDayText,
      MaterialTextView descriptionText, VerticalGrid gridView, AppCompatImageView logoImage,
      ConstraintLayout rootLayout) {
    // The zero observed-field count agrees with the subclass ignoring all field changes.
    super(_bindingComponent, _root, 0);
    this.channelNameText = channelNameText;
    this.currentDayText = currentDayText;
    this.descriptionText = descriptionText;
    this.gridView = gridView;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
  }

    /** Inflates the dialog_epg layout into this binding. */
    public static ProgramGridBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.dialog_epg, parent, attachToParent, app.ui.binding.ProgramGridBinding::new);
    }
}
