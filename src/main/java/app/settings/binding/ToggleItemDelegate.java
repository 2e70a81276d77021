/*
 * Binds a ToggleItem to a card whose title is the item name and whose subtitle reads the enabled
 * or disabled string for its checked flag. Tapping the card runs the listener from
 * SettingsItemListeners.toggle; the card tint is applied once per holder.
 */
package app.settings.binding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import androidx.viewbinding.ViewBinding;

import app.movie.Checks;

import app.settings.binding.SettingsItemListeners;

import app.settings.actions.ToggleItem;

import app.ui.binding.CardTextBaseBinding;

public final class ToggleItemDelegate extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public ToggleItemDelegate() {
        super(ToggleButtonInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        int i;
        ToggleItem toggleItem = (ToggleItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(toggleItem, "value");
        CardTextBaseBinding cardTextBaseBinding = (CardTextBaseBinding) boundViewHolder.binding;
        cardTextBaseBinding.titleText.setText(toggleItem.name);
        // The subtitle is a string resource id chosen from checked, so checked = true gives
        // R.string.enabled, and setText(int) then loads that text from resources. It is redone on
        // each bind so the label follows the item's current state.
        if (toggleItem.checked) {
            i = R.string.enabled;
        } else {
            i = R.string.disabled;
        }
        cardTextBaseBinding.subtitleText.setText(i);
        // The listener is replaced on each bind so a recycled card toggles the item it now shows.
        cardTextBaseBinding.card.setOnClickListener(SettingsItemListeners.toggle(toggleItem));
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        CardTextBaseBinding cardTextBaseBinding = (CardTextBaseBinding) viewBinding;
        Checks.checkParam(cardTextBaseBinding, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(cardTextBaseBinding);
        MaterialCardView materialCardView = cardTextBaseBinding.card;
        materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
