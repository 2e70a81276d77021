/*
 * Binds a SplitItem to a row with two tappable cards: the leading card runs the item's
 * onClickLeading and the trailing card its onClickTrailing, through ActionClickListener with kinds
 * 0 and 1. The row shows the item name, a trailing icon resource and the item's description text.
 * Both cards get the same background tint once, when the holder is created.
 */
package app.settings.binding;

import android.content.res.ColorStateList;
import android.view.View;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import androidx.viewbinding.ViewBinding;

import app.movie.Checks;

import app.settings.actions.SplitItem;

import app.ui.binding.ItemRowBaseBinding;

public final class DualCardItemDelegate extends ItemBinder {
    public DualCardItemDelegate() {
        super(SplitButtonInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        SplitItem splitItem = (SplitItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(splitItem, "value");
        ItemRowBaseBinding itemRowBaseBinding = (ItemRowBaseBinding) boundViewHolder.binding;
        // New listeners are made on each bind and capture the current item, so a recycled row
        // never triggers callbacks of the item it showed before.
        itemRowBaseBinding.leadingButton.setOnClickListener(new ActionClickListener(splitItem, 0));
        itemRowBaseBinding.trailingButton.setOnClickListener(new ActionClickListener(splitItem, 1));
        itemRowBaseBinding.leadingText.setText(splitItem.name);
        itemRowBaseBinding.trailingIcon.setImageResource(splitItem.trailingIcon);
        itemRowBaseBinding.trailingText.setText(splitItem.leadingDescription);
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        ItemRowBaseBinding itemRowBaseBinding = (ItemRowBaseBinding) viewBinding;
        Checks.checkParam(itemRowBaseBinding, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(itemRowBaseBinding);
        View view = itemRowBaseBinding.getRoot();
        // The color state list is looked up through the root view's context and applied to both
        // cards; the second card repeats the lookup rather than reusing colorStateList, with the
        // same result.
        ColorStateList colorStateList = ContextCompat.getColorStateList(view.getContext(), R.color.setting_item_background);
        MaterialCardView materialCardView = itemRowBaseBinding.leadingButton;
        materialCardView.setCardBackgroundColor(colorStateList);
        MaterialCardView materialCardView2 = itemRowBaseBinding.trailingButton;
        materialCardView2.setCardBackgroundColor(ContextCompat.getColorStateList(view.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
