/*
 * Concrete binding for the error row. The constructor maps the inflated tree once, stores the card
 * and texts, tags the root and schedules a first rebind. The layout declares no variables or
 * observables, so the dirty-flag methods only record whether that pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ErrorRowBinding extends ErrorBindingBase {
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 holds the root, so
     * the ids start at 1.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.root, 1);
        VIEWS_WITH_IDS.put(R.id.leading, 2);
        VIEWS_WITH_IDS.put(R.id.trailing, 3);
        VIEWS_WITH_IDS.put(R.id.error, 4);
    }

    public ErrorRowBinding(final View view) {
        // Five slots: the root plus the four mapped ids.
        this(view, mapBindings(null, view, 5, null, VIEWS_WITH_IDS));
    }

    private ErrorRowBinding(final View view, final Object[] bindings) {
        // Traced by slot: [4] is the error text, [2] the leading text, [1] the card and [3] the
        // trailing text, matching the base constructor's order.
        super(null, view, (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (MaterialCardView) bindings[1], (MaterialTextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on the root
        // return this instance.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so clearing the flag is the whole pass.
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
        // Sets the flag before requesting the rebind, so the scheduled executeBindings finds work
        // pending.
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
