/*
 * Binds actor cards in a row. createViewHolder builds the holder through the base binder and hangs
 * a focus listener on the card. bind wires the click, the name, the photo with a person
 * placeholder and the role text onto that holder's AbstractCardBinding.
 */
package app.rows;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.movie.Checks;

import app.data.Actor;

import app.ui.ViewHelpers;

import app.ui.binding.AbstractCardBinding;

import app.ui2.ClickHandler;

import app.cards.FocusElevationUpdater;

import bindings.ViewBindingBase;

import card.ActorCard;

import adapters.ItemBinder;

public final class ActionCardBinder extends ItemBinder {
  /**
   * TYPE_ID is 0, the same value as in MediaItemBinder and RankedItemBinder.
   */
  public static final int TYPE_ID = 0;

  public ActionCardBinder() {
    super(ActorCardInflater.INSTANCE);
  }

  @Override
  public final void bind(
      final BoundViewHolder holder,
      final Object item) {
    final ActorCard value = (ActorCard) item;
    Checks.checkNotNullParameter(holder, "<this>");
    Checks.checkNotNullParameter(value, "value");
    // The holder's binding must be an AbstractCardBinding; a holder made by a different inflater
    // would fail this cast.
    final AbstractCardBinding binding = (AbstractCardBinding)holder.binding;
    // The click handler keeps the whole card together with kind 24.
    binding.card.setOnClickListener(new ClickHandler(value, 24));
    final Actor actor = value.value;
    binding.title.setText(actor.name);
    AppCompatImageView image = binding.image;
    Checks.checkNotNullExpressionValue(image, "binding.img");
    // The ic_person drawable is passed as well, and the last argument is 4.
    ViewHelpers.loadImage(image, actor.photo, R.drawable.ic_person, null, 4);
    TextView title = binding.title;
    // The name may wrap onto a second line before it is cut off.
    title.setMaxLines(2);
    final MaterialTextView subtitle = binding.subtitle;
    Checks.checkNotNullExpressionValue(subtitle, "binding.subtitle");
    // 8 is View.GONE, so the role text is filled in but the subtitle takes no space.
    subtitle.setVisibility(8);
    subtitle.setText(actor.role);
  }

  @Override
  public final BoundViewHolder createViewHolder(final ViewBindingBase viewBinding) {
    final AbstractCardBinding binding = (AbstractCardBinding)viewBinding;
    Checks.checkNotNullParameter(binding, "binding");
    BoundViewHolder holder = super.createViewHolder(binding);
    MaterialCardView card = binding.card;
    Checks.checkNotNullExpressionValue(card, "binding.card");
    // The listener gets both the binding and the holder, with 1 as its last argument.
    ViewHelpers.setFocusListener(card, new FocusElevationUpdater(binding, holder, 1));
    return holder;
  }
}
