/*
 * Concrete binding for a season card whose root is itself the MaterialCardView: mapBindings fills
 * three slots, with the card root in 0, season in 1 and episodeCount in 2. There are no variables,
 * so rebinding only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SeasonBinding extends AbstractSeasonBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.season, 1);
        sViewsWithIds.put(R.id.episodeCount, 2);
    }

    public SeasonBinding(final View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private SeasonBinding(View root, final Object[] bindings) {
        // Slot 0 is the card, slot 2 episodeCount and slot 1 season, in the order
        // AbstractSeasonBinding expects, with a null binding component.
        super(root, ((MaterialCardView) bindings[0]), ((MaterialTextView) bindings[2]), ((MaterialTextView) bindings[1]), null);
        // The card is the root, so this clears the root view's own tag.
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
     * All ones until invalidateAll in the constructor sets it to 1.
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
