/*
 * Data binding for a MaterialCardView root holding one leading text view, passed with the card to
 * TextCardBindingBase. It binds no variables, so its lifecycle is a dirty flag that construction
 * sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LeadingTextBinding extends TextCardBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.leading, 1);
    }

    public LeadingTextBinding(View root) {
        // One mapped id plus the root in slot 0 gives an array of 2.
        this(root, mapBindings(null, root, 2, null, VIEW_INDEXES));
    }

    private LeadingTextBinding(View root, Object[] v) {
        super(null, root, (MaterialTextView) v[1], (MaterialCardView) v[0]);
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets the flag to 1 and calls requestRebind, which schedules
        // executeBindings; until that runs, hasPendingBindings reports true.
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
