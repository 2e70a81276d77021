/*
 * Data binding for a ConstraintLayout holding a divider and a text view; only the text view is
 * passed on to TextOnlyBindingBase. With no variables, it tracks a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class DividerTextBinding extends TextOnlyBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.divider, 1);
        VIEW_INDEXES.put(com.zalsavia.ipflix.R.id.text, 2);
    }

    public DividerTextBinding(View root) {
        // Two mapped ids plus the root in slot 0 give the array size of 3.
        this(root, mapBindings(null, root, 3, null, VIEW_INDEXES));
    }

    private DividerTextBinding(View root, Object[] v) {
        super(null, root, (MaterialTextView) v[2]);
        // The cast checks that slot 1 holds a MaterialDivider and throws ClassCastException
        // otherwise; the divider is not stored in a field.
        MaterialDivider divider = (MaterialDivider) v[1];
        ((ConstraintLayout) v[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending work; the initial -1 and the 1 set by invalidateAll
            // both count.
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
