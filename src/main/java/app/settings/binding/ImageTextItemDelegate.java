/*
 * Binds an ActionItem to a caption card with an optional trailing icon and an optional subtitle. A
 * tap runs the item's onClick through ItemClickListener and a long press runs its onLongClick;
 * both handlers are replaced on each bind so they belong to the current item. The card background
 * tint is applied once, when the holder is created.
 */
package app.settings.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.ContextCompat;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import androidx.viewbinding.ViewBinding;

import app.movie.Checks;

import app.settings.actions.ActionItem;

import app.ui.binding.AbstractCaptionCardBinding;

import kotlin.text.StringsKt;

public final class ImageTextItemDelegate extends ItemBinder {
    public ImageTextItemDelegate() {
        super(ActionButtonInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        Integer num;
        ActionItem actionItem = (ActionItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(actionItem, "value");
        AbstractCaptionCardBinding abstractCaptionCardBinding = (AbstractCaptionCardBinding) boundViewHolder.binding;
        abstractCaptionCardBinding.caption.setText(actionItem.name);
        AppCompatImageView appCompatImageView = abstractCaptionCardBinding.icon;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.trailing");
        Integer num2 = actionItem.trailingIcon;
        // With no icon the view is hidden (8 is View.GONE) and resource 0 is set, which leaves the
        // image view without a drawable so a reused view drops the old icon.
        appCompatImageView.setVisibility(num2 != null ? 0 : 8);
        if (num2 != null) {
            num = Integer.valueOf(num2.intValue());
        } else {
            num = 0;
        }
        appCompatImageView.setImageResource(num.intValue());
        View view = abstractCaptionCardBinding.card;
        view.setOnClickListener(new ItemClickListener(actionItem, 0));
        // Returning true consumes the long press, so Android does not also deliver a click when
        // the press is released.
        view.setOnLongClickListener(v -> { actionItem.onLongClick.invoke(); return true; });
        MaterialTextView materialTextView = abstractCaptionCardBinding.subtitle;
        Checks.checkNotNullExpressionValue(materialTextView, "binding.trailingText");
        String str = actionItem.trailingText;
        // Shown only for text that is non-null and not blank: "Auto" shows, while "   " or null
        // hides it; the text is set either way.
        materialTextView.setVisibility(str != null && !StringsKt.isBlank(str) ? 0 : 8);
        materialTextView.setText(str);
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        AbstractCaptionCardBinding abstractCaptionCardBinding = (AbstractCaptionCardBinding) viewBinding;
        Checks.checkParam(abstractCaptionCardBinding, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(abstractCaptionCardBinding);
        MaterialCardView materialCardView = abstractCaptionCardBinding.card;
        materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
