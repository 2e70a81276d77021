/*
 * Binds an InputItem to a card that shows its name, its current value and an optional error
 * message. Tapping the card runs the listener built by SettingsItemListeners.editInput, and the
 * card together with the value text is passed to SettingsItemListeners.selectOnFocus. The card
 * tint is set once per holder; everything that depends on the item is reset on each bind.
 */
package app.settings.binding;

import android.view.View;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.ContextCompat;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import app.ui.ViewHelpers;

import androidx.viewbinding.ViewBinding;

import app.movie.Checks;


import app.settings.binding.SettingsItemListeners;

import app.settings.actions.InputItem;

import app.ui.binding.ErrorBindingBase;

public final class ErrorItemDelegate extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public ErrorItemDelegate() {
        super(InputButtonInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        InputItem inputItem = (InputItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(inputItem, "value");
        ErrorBindingBase errorBindingBase = (ErrorBindingBase) boundViewHolder.binding;
        errorBindingBase.trailingText.setText(inputItem.name);
        MaterialTextView materialTextView = errorBindingBase.errorText;
        Checks.checkNotNullExpressionValue(materialTextView, "binding.trailing");
        // 0 is View.VISIBLE, so the value line is shown on every bind, whatever the value holds.
        materialTextView.setVisibility(0);
        materialTextView.setText(inputItem.value);
        errorBindingBase.rootCard.setOnClickListener(SettingsItemListeners.editInput(inputItem));
        View view = errorBindingBase.rootCard;
        Checks.checkNotNullExpressionValue(view, "binding.root");
        SettingsItemListeners.selectOnFocus(view, errorBindingBase.errorText);
        MaterialTextView materialTextView2 = errorBindingBase.leadingText;
        Checks.checkNotNullExpressionValue(materialTextView2, "binding.error");
        // The error line appears only when error is non-null: error = null hides it with 8
        // (View.GONE), while any non-null string shows it. Setting visibility on every bind
        // matters because a reused holder keeps the previous item's state.
        String str = inputItem.error;
        materialTextView2.setVisibility(str != null ? 0 : 8);
        materialTextView2.setText(str);
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        ErrorBindingBase errorBindingBase = (ErrorBindingBase) viewBinding;
        Checks.checkParam(errorBindingBase, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(errorBindingBase);
        MaterialCardView materialCardView = errorBindingBase.rootCard;
        materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
