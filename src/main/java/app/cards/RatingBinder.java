/*
 * Binds a home header item to a card: an optional icon, the item's name as text, and the item's
 * fill and outline colours on the card itself.
 */
package app.cards;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;

import app.rows.BoundViewHolder;
import app.delegate.ItemBinder;
import app.home.HeaderItem;
import app.movie.Checks;
import app.runtime.FlowUtils;

import app.ui.binding.HomeHeaderBinding;

public final class RatingBinder extends ItemBinder {

    public RatingBinder() {
        super(RatingInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder $this$bind, Object value) {
        HeaderItem show = (HeaderItem) value;
        Checks.checkNotNullParameter($this$bind, "<this>");
        Checks.checkNotNullParameter(show, "value");

        HomeHeaderBinding binding = (HomeHeaderBinding) $this$bind.binding;

        View image = binding.img;
        Checks.checkNotNullExpressionValue(image, "binding.img");
        Integer icon = show.icon;
        // 0 and 8 are View.VISIBLE and View.GONE, so the image takes no space when the item has no
        // icon.
        image.setVisibility(icon != null ? 0 : 8);
        // Resource 0 clears the image, so a recycled view drops the previous item's icon even
        // while it is hidden.
        int intValue = icon != null ? icon.intValue() : 0;
        AppCompatImageView appCompatImageView = binding.img;
        appCompatImageView.setImageResource(intValue);
        binding.text.setText(show.name);

        binding.card.setCardBackgroundColor(show.fillColor);
        binding.card.setStrokeColor(show.outlineColor);

        // The TMDB logo keeps its own colours; other icons follow the theme.
        AppCompatImageView appCompatImageView2 = binding.img;
        // A null tint list removes tinting. The tint is set on every bind, even with no icon, so a
        // recycled view that last showed another icon does not tint the TMDB logo, and the
        // reverse. The theme colour is read from the card.
        ColorStateList valueOf = icon == null || icon.intValue() != R.drawable.ic_tmdb_rating ? ColorStateList.valueOf(FlowUtils.getThemeColor(binding.card, R.attr.colorOnSurfaceVariant)) : null;
        appCompatImageView2.setImageTintList(valueOf);
    }
}
