/*
 * Binds a chip view tree whose root is a MaterialCardView that holds leading and trailing text
 * views. It passes these views to CardTextBaseBinding and tags the root with itself. No variables
 * are bound, so its only state is a dirty flag that invalidateAll sets to 1 and executeBindings
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public final class ChipItemBinding extends CardTextBaseBinding {
    /**
     * leading fills slot 1 and trailing fills slot 2, while slot 0 is the root card.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.leading, 1);
        VIEW_IDS.put(R.id.trailing, 2);
    }

    public ChipItemBinding(View view) {
        // Three slots; a leading or trailing view missing from the tree leaves null in its slot.
        this(view, mapBindings(null, view, 3, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private ChipItemBinding(View view, Object[] bindings) {
        // The root card, the leading view and the trailing view go to the superclass in that
        // order, with null as the final argument.
        super(view, (MaterialCardView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], null);
        this.card.setTag(null);
        view.setTag(R.id.dataBinding, this);
        
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
