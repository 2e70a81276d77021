/*
 * Data binding for a card layout whose root is a LinearLayoutCompat, finding a card, an image and
 * two text views by id and handing them to CardNameBase. It has no variables, so its binding cycle
 * only tracks a dirty flag: construction marks everything dirty and requests a rebind, and
 * executeBindings just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding extends CardNameBase {
    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is the root, so 4 ids plus
     * the root need the 5 slots passed below.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.card, 1);
        VIEW_INDEXES.put(com.zalsavia.ipflix.R.id.text, 2);
        VIEW_INDEXES.put(R.id.img, 3);
        VIEW_INDEXES.put(R.id.name, 4);
    }

    public CardItemBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEW_INDEXES));
    }

    private CardItemBinding(View root, Object[] v) {
        // Slots are reordered for the base: img comes from slot 3, card from 1, name from 4 and
        // text from 2.
        super(root, (AppCompatImageView) v[3], (MaterialCardView) v[1], (MaterialTextView) v[4], (MaterialTextView) v[2], null);
        ((LinearLayoutCompat) v[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
