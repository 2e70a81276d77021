/*
 * Binds a card view tree. mapBindings finds the card, cover, rank and title views by id, and the
 * constructor passes cover, rank, title and the root layout to CardBaseBinding before tagging the
 * root with itself. Its only state is a dirty flag, which invalidateAll sets and executeBindings
 * clears, both under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding2 extends CardBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The -1 is overwritten with 1 by invalidateAll in the constructor, and any nonzero value
     * means a rebind is pending.
     */
    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.card, 1);
        VIEW_IDS.put(R.id.cover, 2);
        VIEW_IDS.put(R.id.rank, 3);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.title, 4);
    }

    public CardItemBinding2(View view) {
        // Five slots: 0 for the root and 1 to 4 for the ids in VIEW_IDS. A missing view leaves its
        // slot null.
        this(view, mapBindings(null, view, 5, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private CardItemBinding2(View view, Object[] bindings) {
        // Slot 2 (cover) becomes iconView, 3 (rank) titleView, 4 (title) subtitleView and 0
        // contentLayout, so contentLayout is the root view.
        super(null, view, (AppCompatImageView) bindings[2], (MaterialTextView) bindings[3], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[4]);
        MaterialCardView container = (MaterialCardView) bindings[1];
        // Clears the root's plain tag; the binding itself is kept under the dataBinding key on the
        // next line.
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables to apply, executing bindings only resets the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
