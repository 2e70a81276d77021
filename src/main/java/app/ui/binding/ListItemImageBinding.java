/*
 * Concrete binding for elevated_button, returned by ElevatedButtonBinding.inflate. mapBindings
 * fills five slots, with the card root at 0 and the mapped ids at 1 to 4. The constructor reorders
 * these into the base class parameters, tags the root with this binding and requests a first
 * rebind. executeBindings has nothing to bind and only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemImageBinding extends ElevatedButtonBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass runs.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots by id: leadingImage goes to iconView, text to titleView, subtitle to subtitleView
        // and trailingImage to trailingIcon.
        VIEWS_WITH_IDS.put(R.id.leadingImage, 1);
        VIEWS_WITH_IDS.put(com.zalsavia.ipflix.R.id.text, 2);
        VIEWS_WITH_IDS.put(R.id.subtitle, 3);
        VIEWS_WITH_IDS.put(R.id.trailingImage, 4);
    }

    public ListItemImageBinding(final View view) {
        this(view, mapBindings(null, view, 5, null, VIEWS_WITH_IDS));
    }

    private ListItemImageBinding(final View view, final Object[] bindings) {
        // Traced: [1] icon, [0] card, [3] subtitle, [2] title, [4] trailing icon. These follow the
        // base constructor's order, not the slot order.
        super(null, view, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (AppCompatImageView) bindings[4]);
        // Clears the layout marker tag on the root card after mapping.
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
