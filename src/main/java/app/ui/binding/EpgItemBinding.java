/*
 * Concrete binding whose mapBindings pass fills seven slots: the root in 0, and hour, card,
 * epgName, image, title and subtitle in 1 to 6. It then hands five of them to
 * AbstractEpgItemBinding. There are no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EpgItemBinding extends AbstractEpgItemBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hour, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.epgName, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(com.zalsavia.ipflix.R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }

    public EpgItemBinding(final View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private EpgItemBinding(View root, final Object[] bindings) {
        // Order passed: the card from slot 2, hour from 1, image from 4, subtitle from 6 and title
        // from 5.
        super(null, root, ((MaterialCardView) bindings[2]), ((MaterialTextView) bindings[1]), ((AppCompatImageView) bindings[4]), ((MaterialTextView) bindings[6]), ((MaterialTextView) bindings[5]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Flags a full rebind right after construction; executeBindings later just clears the
        // flag.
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
            // Any set bit, including the initial all-ones value, means a rebind is still pending.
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
