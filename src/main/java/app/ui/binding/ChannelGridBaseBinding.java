/*
 * Abstract binding holder for a layout with a channel name text, a logo image, a vertical grid and
 * the root constraint layout, plus a static inflate entry point. The fields are final and set once
 * in the constructor; a subclass maps the views and passes them in, and inflate hands layout
 * inflation to a shared helper with the ChannelGridBinding constructor as factory.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.VerticalGrid;

@SuppressWarnings("deprecation")
public abstract class ChannelGridBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final MaterialTextView channelNameText;

  public final VerticalGrid gridView;

  public final AppCompatImageView logoImage;

  public final ConstraintLayout rootLayout;

  public ChannelGridBaseBinding(Object _bindingComponent, View _root,
      MaterialTextView channelNameText, VerticalGrid gridView, AppCompatImageView logoImage,
      ConstraintLayout rootLayout) {
    // The zero is the count of observed local fields, which matches ChannelGridBinding's
    // onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.channelNameText = channelNameText;
    this.gridView = gridView;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
  }

    /** Inflates the fragment_channel_actions layout into this binding. */
    public static ChannelGridBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_channel_actions, parent, attachToParent, app.ui.binding.ChannelGridBinding::new);
    }
}
