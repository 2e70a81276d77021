/*
 * Binds a header action to a MaterialButton in a list row. The action's name becomes the button
 * text, its optional icon resource becomes the button icon, and a ClickHandler built from the
 * action and code 22 handles clicks.
 */
package app.cards;

import android.graphics.PorterDuff;

import com.zalsavia.ipflix.R;
import com.google.android.material.button.MaterialButton;

import app.rows.BoundViewHolder;
import app.delegate.ItemBinder;
import app.listeners.ClickHandler;
import app.movie.Checks;
import app.vod.details.HeaderAction;

import app.ui.binding.ButtonRootBinding;

public final class ButtonBinder extends ItemBinder {
    public static final int viewType;

    public ButtonBinder() {
        super(VodHeaderActionInflater.INSTANCE);
    }

    static {
        viewType = 0;
    }

    
    @Override
    public final void bind(BoundViewHolder $this$bind, Object value) {
        HeaderAction show = (HeaderAction) value;
        Checks.checkNotNullParameter($this$bind, "<this>");
        Checks.checkNotNullParameter(show, "value");
        
        ButtonRootBinding btn = (ButtonRootBinding) $this$bind.binding;
        btn.root.setText(show.name);
        
        Integer icon = show.icon;
        // A missing icon maps to resource 0, which clears any icon left over from an earlier
        // binding of this reused button.
        int iconRes = icon != null ? icon.intValue() : 0;
        
        MaterialButton mb = btn.root;
        mb.setIconResource(iconRes);
        mb.setOnClickListener(new ClickHandler(show, 22));
        
        // The YouTube icon keeps its own colours.
        PorterDuff.Mode iconTintMode = null;
        if (icon != null && icon.intValue() == R.drawable.ic_youtube) {
            iconTintMode = PorterDuff.Mode.MULTIPLY;
        }
        // The tint mode is set on every bind, including to null, so a recycled button does not
        // carry MULTIPLY over from an earlier YouTube action.
        btn.root.setIconTintMode(iconTintMode);
    }
}
