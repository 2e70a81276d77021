package app.settings.binding;

import com.zalsavia.ipflix.R;
import com.zalsavia.ipflix.mobile.TouchControls;
import com.google.android.material.card.MaterialCardView;

import b0.ContextColors;

import app.rows.BoundViewHolder;

import auth.callbacks.MultiClickListener;

import cc.ItemBinder;

import g2.Binding;

import app.movie.Checks;

import app.lambdas.MultiLambda;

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
        leadingTrailingBase.trailingText.setText((CharSequence) pickerItem.formatter.invoke(pickerItem.value));
        MultiLambda multiLambda = new MultiLambda(11, boundViewHolder, pickerItem);
        TouchControls.bindPicker(leadingTrailingBase.card, pickerItem, new MultiClickListener(11, pickerItem, multiLambda));
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(Binding viewBinding) {
        LeadingTrailingBase leadingTrailingBase = (LeadingTrailingBase) viewBinding;
        Checks.checkParam(leadingTrailingBase, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(leadingTrailingBase);
        MaterialCardView materialCardView = leadingTrailingBase.card;
        materialCardView.setCardBackgroundColor(ContextColors.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
