/*
 * Abstract data binding base holding four views of a named card: the card itself, an image and two
 * text views, all fixed at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardNameBase extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialCardView card;
    public final AppCompatImageView img;
    public final MaterialTextView name;
    public final MaterialTextView text;

    static {
        ZERO = 0;
    }

    public CardNameBase(View root, AppCompatImageView img, MaterialCardView card, MaterialTextView name, MaterialTextView text, Object bindingComponent) {
        // Passes 0 as the local field count because no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.card = card;
        this.img = img;
        this.name = name;
        this.text = text;
    }
}
