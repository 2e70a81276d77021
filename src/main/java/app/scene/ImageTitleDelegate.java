/*
 * Item binder that fills an elevated-button card from an ActionItem: the title text, a hidden
 * subtitle, an icon and a click listener. The card layout comes from the ElevatedButtonInflater
 * passed to the superclass.
 */
package app.scene;

import android.view.View;

import app.rows.BoundViewHolder;
import binder.ItemBinder;
import app.settings.binding.ItemClickListener;
import app.ui.binding.ElevatedButtonBinding;
import app.movie.Checks;
import app.settings.actions.ActionItem;

public final class ImageTitleDelegate extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public ImageTitleDelegate() {
        super(ElevatedButtonInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        ActionItem actionItem = (ActionItem) obj;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(actionItem, "value");
        ElevatedButtonBinding binding = (ElevatedButtonBinding) boundViewHolder.binding;
        binding.title.setText(actionItem.title);
        View subtitle = binding.subtitle;
        Checks.checkNotNullExpressionValue(subtitle, "binding.subtitle");
        // 8 is View.GONE, so the subtitle takes no space in the card.
        subtitle.setVisibility(8);
        Integer num = actionItem.icon;
        // A null icon is passed on as resource id 0 instead of skipping the setImageResource call.
        int intValue = num != null ? num.intValue() : 0;
        binding.leadingImage.setImageResource(intValue);
        binding.cardView.setOnClickListener(new ItemClickListener(actionItem, 1));
    }
}
