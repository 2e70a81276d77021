package app.settings.binding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

import b0.ContextColors;

import app.rows.BoundViewHolder;

import cc.ItemBinder;

import app.livetv.ItemKeyListener;

import g2.Binding;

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
        leadingTrailingTextBase.card.setOnKeyListener(new ItemKeyListener(sliderItem, 2));
    }

    @Override // cc.ItemBinder
    public final BoundViewHolder createViewHolder(Binding viewBinding) {
        LeadingTrailingTextBase leadingTrailingTextBase = (LeadingTrailingTextBase) viewBinding;
        Checks.checkParam(leadingTrailingTextBase, "binding");
        BoundViewHolder createViewHolder = super.createViewHolder(leadingTrailingTextBase);
        MaterialCardView materialCardView = leadingTrailingTextBase.card;
        materialCardView.setCardBackgroundColor(ContextColors.getColorStateList(materialCardView.getContext(), R.color.setting_item_background));
        return createViewHolder;
    }
}
