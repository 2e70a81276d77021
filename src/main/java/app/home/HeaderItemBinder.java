/*
 * Binds a HeaderItem onto the home header card layout. The icon view is shown only when an icon is
 * set, the text shows the name, and the card takes the item's fill and stroke colours. Icons other
 * than the rating logo are tinted with the theme's colorOnSurfaceVariant.
 */
package app.home;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;

import app.rows.ItemBinder;
import app.rows.BoundViewHolder;
import app.ui.binding.HomeHeaderBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

public final class HeaderItemBinder extends ItemBinder {
    public HeaderItemBinder() {
        super(HomeHeaderInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        BoundViewHolder boundViewHolder2 = boundViewHolder;
        HeaderItem headerItem = (HeaderItem) obj;
        app.movie.Checks.checkNotNullParameter(boundViewHolder2, "<this>");
        app.movie.Checks.checkNotNullParameter(headerItem, "value");
        HomeHeaderBinding homeHeaderBinding = (HomeHeaderBinding) boundViewHolder2.binding;
        AppCompatImageView appCompatImageView = homeHeaderBinding.img;
        app.movie.Checks.checkNotNullExpressionValue(appCompatImageView, "binding.img");
        Integer num = headerItem.icon;
        // 0 is View.VISIBLE and 8 is View.GONE, so a missing icon takes no space in the layout.
        appCompatImageView.setVisibility(num != null ? 0 : 8);
        // Resource id 0 leaves the image empty when there is no icon.
        homeHeaderBinding.img.setImageResource(num != null ? num.intValue() : 0);
        homeHeaderBinding.text.setText(headerItem.name);
        int fillColor = headerItem.fillColor;
        MaterialCardView materialCardView = homeHeaderBinding.card;
        materialCardView.setCardBackgroundColor(fillColor);
        materialCardView.setStrokeColor(headerItem.outlineColor);
        AppCompatImageView appCompatImageView2 = homeHeaderBinding.img;
        // The rating logo keeps its own colours; other icons follow the theme
        appCompatImageView2.setImageTintList((num == null || num.intValue() != R.drawable.ic_tmdb_rating) ? ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(materialCardView, R.attr.colorOnSurfaceVariant)) : null);
    }
}
