/*
 * Binds a NavItem to a caption card: the caption gets the item name, the trailing icon is shown
 * with a right chevron, and a tap runs the listener that SettingsItemListeners.openPage returns
 * for the item. createViewHolder only tints the card, once per holder, while bind sets everything
 * tied to the item on each use.
 */
package app.settings.binding;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import androidx.viewbinding.ViewBinding;

import app.movie.Checks;

import app.settings.binding.SettingsItemListeners;

import app.settings.actions.NavItem;

import app.ui.binding.AbstractCaptionCardBinding;

public final class ChevronItemDelegate extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public ChevronItemDelegate() {
        super(ActionButtonThirdInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        NavItem navItem = (NavItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(navItem, "value");
        AbstractCaptionCardBinding abstractCaptionCardBinding = (AbstractCaptionCardBinding) boundViewHolder.binding;
        abstractCaptionCardBinding.caption.setText(navItem.name);
        AppCompatImageView appCompatImageView = abstractCaptionCardBinding.icon;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.trailing");
        // 0 is View.VISIBLE; it is set on every bind so the icon shows whatever state a reused
        // view arrives in.
        appCompatImageView.setVisibility(0);
        appCompatImageView.setImageResource(R.drawable.ic_chevron_right);
        // Replacing the listener on each bind keeps a recycled card from opening the page of the
        // item it showed before.
        abstractCaptionCardBinding.card.setOnClickListener(SettingsItemListeners.openPage(navItem));
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        AbstractCaptionCardBinding abstractCaptionCardBinding = (AbstractCaptionCardBinding) viewBinding;
        Checks.checkParam(abstractCaptionCardBinding, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(abstractCaptionCardBinding);
        MaterialCardView materialCardView = abstractCaptionCardBinding.card;
        // The setting_item_background color state list is resolved from the card's context; it
        // does not depend on the item, so it is set here once rather than on each bind.
        materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
