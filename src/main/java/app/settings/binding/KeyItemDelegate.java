/*
 * Binds a SliderItem to a card showing its name and current value text, and gives the card a key
 * listener from SettingsItemListeners.sliderKeys so key events on the card go to a handler built
 * for this item. The card tint is set once per holder, while the texts and the key listener are
 * refreshed on every bind.
 */
package app.settings.binding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import app.settings.binding.SettingsItemListeners;

import androidx.viewbinding.ViewBinding;

import app.movie.Checks;

import app.settings.actions.SliderItem;

import app.ui.binding.LeadingTrailingTextBase;

public final class KeyItemDelegate extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public KeyItemDelegate() {
        super(SliderButtonInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        SliderItem sliderItem = (SliderItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(sliderItem, "value");
        LeadingTrailingTextBase leadingTrailingTextBase = (LeadingTrailingTextBase) boundViewHolder.binding;
        leadingTrailingTextBase.text.setText(sliderItem.name);
        leadingTrailingTextBase.trailingText.setText(sliderItem.value);
        // A key listener, not a click listener, is attached: the card reacts to key events it
        // receives while focused, and replacing it on each bind ties it to the current item.
        leadingTrailingTextBase.card.setOnKeyListener(SettingsItemListeners.sliderKeys(sliderItem));
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        LeadingTrailingTextBase leadingTrailingTextBase = (LeadingTrailingTextBase) viewBinding;
        Checks.checkParam(leadingTrailingTextBase, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(leadingTrailingTextBase);
        MaterialCardView materialCardView = leadingTrailingTextBase.card;
        materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
