/*
 * Binds a PickerItem to a card with its name on the left and its formatted value on the right, and
 * lets TouchControls.bindPicker wire the card to the item and to the listener from
 * SettingsItemListeners.pickOption. Tinting happens once per holder; the texts and wiring are
 * redone on each bind.
 */
package app.settings.binding;

import com.zalsavia.ipflix.R;
import com.zalsavia.ipflix.mobile.TouchControls;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import app.rows.BoundViewHolder;

import app.settings.binding.SettingsItemListeners;

import app.rows.ItemBinder;

import androidx.viewbinding.ViewBinding;

import app.movie.Checks;


import app.settings.actions.PickerItem;

import app.ui.binding.LeadingTrailingBase;

public final class PickerItemDelegate extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public PickerItemDelegate() {
        super(PickerButtonInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        PickerItem pickerItem = (PickerItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(pickerItem, "value");
        LeadingTrailingBase leadingTrailingBase = (LeadingTrailingBase) boundViewHolder.binding;
        leadingTrailingBase.leadingText.setText(pickerItem.name);
        // The item's formatter turns the raw value into display text; its result is cast to
        // CharSequence, so a formatter returning any other type fails here with
        // ClassCastException.
        leadingTrailingBase.trailingText.setText((CharSequence) pickerItem.formatter.invoke(pickerItem.value));
        // Called on every bind so a reused card is wired to the current item rather than the
        // previous one.
        TouchControls.bindPicker(leadingTrailingBase.card, pickerItem, SettingsItemListeners.pickOption(pickerItem));
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        LeadingTrailingBase leadingTrailingBase = (LeadingTrailingBase) viewBinding;
        Checks.checkParam(leadingTrailingBase, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(leadingTrailingBase);
        MaterialCardView materialCardView = leadingTrailingBase.card;
        materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
