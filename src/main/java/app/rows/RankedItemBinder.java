/*
 * Binds a RankedCard into a card: click and long-click handlers on the content layout, the cover
 * image, a "#n" rank label shown only for positive ranks, and the name as subtitle.
 */
package app.rows;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.movie.Checks;

import app.ui.binding.CardBaseBinding;

import app.settings.binding.ItemLongClickListener;

import app.ui.ViewHelpers;

import card.RankedCard;


public final class RankedItemBinder extends ItemBinder {
  public static final int TYPE_ID = 0;

  public RankedItemBinder() {
    super(RankedVodCardInflater.INSTANCE);
  }

  @Override
  public final void bind(
      final BoundViewHolder holder,
      final Object item) {
    final RankedCard value = (RankedCard) item;
    Checks.checkNotNullParameter(holder, "<this>");
    Checks.checkNotNullParameter(value, "value");
    final CardBaseBinding binding = (CardBaseBinding)holder.binding;
    // The click opens details from the card's type and id, and the long click carries kind 4.
    binding.contentLayout.setOnClickListener(new OpenDetailsClick(value.type, value.id));
    binding.contentLayout.setOnLongClickListener(new ItemLongClickListener(value, 4));
    final AppCompatImageView cover = binding.iconView;
    Checks.checkNotNullExpressionValue(cover, "binding.cover");
    ViewHelpers.loadImage(cover, value.cover);
    final int index = value.index;
    // Index 3 gives "#3".
    String rankText = "#" + index;
    MaterialTextView rank = binding.titleView;
    rank.setText(rankText);
    Checks.checkNotNullExpressionValue(rank, "binding.rank");
    // An index of 0 or below hides the rank label while its text is still set.
    boolean rankAvailable = index > 0;
    rank.setVisibility(rankAvailable ? View.VISIBLE : View.GONE);
    binding.subtitleView.setText(value.name);
    final View root = binding.contentLayout;
    Checks.checkNotNullExpressionValue(root, "binding.root");
  }
}
