/*
 * Binds a media card layout. The cover image, fallback text, logo, progress indicator, root
 * ConstraintLayout and title go to ProgressCardBaseBinding, and the card view is cast from its own
 * slot. Construction clears the root tag, registers the binding on the root view and sets the
 * dirty flag to 1. executeBindings later only resets that flag, because nothing in the layout is
 * bound to data.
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

public final class MediaCardBinding extends ProgressCardBaseBinding {
    /**
     * Slots 1 to 6 are, in order, card, cover, fallbackText, logo, progress and title; slot 0 is
     * the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.card, 1);
        VIEW_IDS.put(R.id.cover, 2);
        VIEW_IDS.put(R.id.fallbackText, 3);
        VIEW_IDS.put(R.id.logo, 4);
        VIEW_IDS.put(R.id.progress, 5);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.title, 6);
    }

    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public MediaCardBinding(View root) {
        // Builds seven slots, the highest VIEW_IDS index (6) plus one.
        this(root, mapBindings(null, root, 7, null, VIEW_IDS));
    }

    private MediaCardBinding(View root, Object[] bindings) {
        // Passes slots 2, 3, 4, 5, 0 and 6 in the order the base constructor takes them.
        super(null, root, (AppCompatImageView) bindings[2], (MaterialTextView) bindings[3],
                (AppCompatImageView) bindings[4], (LinearProgressIndicator) bindings[5],
                (ConstraintLayout) bindings[0], (MaterialTextView) bindings[6]);
        MaterialCardView card = (MaterialCardView) bindings[1];

        // this.root is an inherited field, not the root parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is -1 from its initializer or 1 after invalidateAll, and both count as
            // pending.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
