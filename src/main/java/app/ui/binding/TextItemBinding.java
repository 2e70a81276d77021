/*
 * Concrete binding for a single text item: mapBindings fills two slots, the ConstraintLayout root
 * in 0 and the text view in 1, which goes to AbstractTextBinding. There are no variables, so
 * invalidateAll marks one dirty bit and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

public final class TextItemBinding extends AbstractTextBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }

    public TextItemBinding(final View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private TextItemBinding(View root, final Object[] bindings) {
        // Slot 1 holds the view with id text.
        super(null, root, ((MaterialTextView) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Uses the same tag key as the other bindings, so the binding can be recovered from the
        // root.
        root.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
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
     * The initializer runs before the constructor body, so invalidateAll leaves this at 1.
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
