/*
 * Concrete binding for caption_card, created by CaptionCardBinding.inflate. The constructor maps
 * the tree into three slots, tags the root and requests a first pass. With no variables,
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LeadingTrailingBinding extends CaptionCardBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so a fresh binding reports pending work.
     */
    public long dirtyFlags = -1L;

    static {
        // The leading view becomes titleView and the trailing view becomes iconView in the private
        // constructor.
        VIEWS_WITH_IDS.put(R.id.leading, 1);
        VIEWS_WITH_IDS.put(R.id.trailing, 2);
    }

    public LeadingTrailingBinding(View view) {
        // Three slots: the root at 0, leading at 1 and trailing at 2.
        this(view, mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    private LeadingTrailingBinding(View view, Object[] bindings) {
        // bindings[0] is the root and is cast to MaterialCardView, so the layout root must be a
        // card.
        super(view, (AppCompatImageView) bindings[2], (MaterialCardView) bindings[0], (MaterialTextView) bindings[1], null);
        // Clears the layout marker tag that data binding left on the root for mapping.
        cardView.setTag(null);
        // Registers the binding on the root so DataBindingUtil.getBinding can find it.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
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
