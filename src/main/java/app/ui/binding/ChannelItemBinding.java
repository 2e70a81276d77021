/*
 * Data binding for a channel row whose root is a MaterialCardView, finding a logo, channel name,
 * profile text, current program text, a progress bar and a barrier by id. The views go to
 * ShapedCardBindingBase; with no variables to bind, the dirty flag is the only state, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ChannelItemBinding extends ShapedCardBindingBase {
    /**
     * Six ids map to slots 1 to 6 and slot 0 is the root, giving the array size of 7 passed below.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.logo, 1);
        VIEW_INDEXES.put(R.id.channelName, 2);
        VIEW_INDEXES.put(R.id.profile, 3);
        VIEW_INDEXES.put(R.id.barrier1, 4);
        VIEW_INDEXES.put(R.id.currentEpg, 5);
        VIEW_INDEXES.put(R.id.progress, 6);
    }

    public ChannelItemBinding(View root) {
        this(root, mapBindings(null, root, 7, null, VIEW_INDEXES));
    }

    private ChannelItemBinding(View root, Object[] v) {
        // Slot order differs from the base parameters: name from 2, current program from 5, logo
        // from 1, profile from 3, progress from 6 and card from 0.
        super(null, root, (MaterialTextView) v[2], (MaterialTextView) v[5], (ShapeableImageView) v[1],
                (MaterialTextView) v[3], (LinearProgressIndicator) v[6], (MaterialCardView) v[0]);
        Barrier barrier = (Barrier) v[4];
        cardView.setTag(null);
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
