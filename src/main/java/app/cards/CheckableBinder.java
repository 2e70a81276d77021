/*
 * Binds a ClickableValue to a caption card. A card click runs the value's onClick callback, the
 * title shows the list item's name, and a check icon appears only when the item is checked.
 */
package app.cards;

import com.zalsavia.ipflix.R;

import app.rows.BoundViewHolder;
import app.ui.binding.CaptionCardBinding;
import app.delegate.ItemBinder;
import app.items.ListItem;
import app.movie.Checks;

public final class CheckableBinder extends ItemBinder {
    public static final int viewType;
    
    public CheckableBinder() {
        super(CaptionCardInflater.INSTANCE);
    }
    
    static {
        viewType = 0;
    }
    
    @Override
    public final void bind(BoundViewHolder $this$bind, Object value) {
        ClickableValue clickableValue = (ClickableValue) value;
        Checks.checkNotNullParameter($this$bind, "<this>");
        Checks.checkNotNullParameter((Object) clickableValue, "value");
        CaptionCardBinding captionCardBinding = (CaptionCardBinding) $this$bind.binding;
        // The lambda captures this value, so rebinding the card replaces the callback with the new
        // item's.
        captionCardBinding.cardView.setOnClickListener(v -> clickableValue.onClick.invoke());
        ListItem listItem = clickableValue.item;
        // Resource 0 clears the icon for unchecked items, so a recycled card drops a check mark
        // left from its previous item.
        captionCardBinding.iconView.setImageResource(listItem.checked ? R.drawable.ic_check : 0);
        captionCardBinding.titleView.setText(listItem.name);
    }
}
