/*
 * Concrete binding for a card layout. mapBindings walks the root and fills a five-slot array: slot
 * 0 holds the root and slots 1 to 4 hold the ids in sViewsWithIds, whose views go to
 * AbstractCardBinding. There are no variables, so binding only tracks a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardBinding extends AbstractCardBinding {
    /**
     * Maps view ids to array slots; the slot count given to mapBindings is the number of entries
     * plus one for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(com.zalsavia.ipflix.R.id.text, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    public CardBinding(final View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private CardBinding(View root, final Object[] bindings) {
        // Slot 2 (img) is the image, slot 1 the card, slot 4 the subtitle and slot 3 the text view
        // used as the title.
        super(root, ((AppCompatImageView) bindings[2]), ((MaterialCardView) bindings[1]), ((MaterialTextView) bindings[4]), ((MaterialTextView) bindings[3]), null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag key, so it can be found from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run right after super returns, so this all-ones value is set before
     * invalidateAll in the constructor body replaces it with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
