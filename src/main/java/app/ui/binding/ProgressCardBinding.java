/*
 * Concrete binding for a card layout with a cover image, fallback text, logo, progress bar and
 * title. These sit under a ConstraintLayout root that also holds an inner card. The constructor
 * maps seven slots, passes five views to ProgressCardBindingBase, clears and sets the root tags,
 * and requests a first rebind. executeBindings only clears the dirty flag, because nothing is
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressCardBinding extends ProgressCardBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 6 are keyed by id; slot 0 is left for the root.
        VIEWS_WITH_IDS.put(R.id.card, 1);
        VIEWS_WITH_IDS.put(R.id.cover, 2);
        VIEWS_WITH_IDS.put(R.id.fallbackText, 3);
        VIEWS_WITH_IDS.put(R.id.logo, 4);
        VIEWS_WITH_IDS.put(R.id.progress, 5);
        VIEWS_WITH_IDS.put(com.zalsavia.ipflix.R.id.title, 6);
    }

    public ProgressCardBinding(final View view) {
        // Seven slots: the root at 0 and the six mapped ids.
        this(view, mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
    }

    private ProgressCardBinding(final View view, final Object[] bindings) {
        // Traced: [2] cover, [3] fallback text, [4] logo, [5] progress, [6] title, in the base
        // constructor's order.
        super(null, view, (AppCompatImageView) bindings[2], (MaterialTextView) bindings[3], (AppCompatImageView) bindings[4], (LinearProgressIndicator) bindings[5], (MaterialTextView) bindings[6]);
        final MaterialCardView card = (MaterialCardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Flags the binding dirty and schedules executeBindings.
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
