/*
 * Data binding for a show card whose root is a ConstraintLayout containing a card, cover image,
 * progress bar, barrier, headline, title and synopsis. The cover, headline, progress bar, root,
 * synopsis and title go to ProgressBindingBase; the barrier and card are only cast. There are no
 * variables, so binding state is a dirty flag set at construction and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ShowCardBinding extends ProgressBindingBase {
    /**
     * Seven ids fill slots 1 to 7 and the root takes slot 0, hence the size 8 passed to
     * mapBindings.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.card, 1);
        VIEW_INDEXES.put(R.id.cover, 2);
        VIEW_INDEXES.put(R.id.progress, 3);
        VIEW_INDEXES.put(R.id.barrier, 4);
        VIEW_INDEXES.put(R.id.headline, 5);
        VIEW_INDEXES.put(com.zalsavia.ipflix.R.id.title, 6);
        VIEW_INDEXES.put(R.id.synopsis, 7);
    }

    public ShowCardBinding(View root) {
        this(root, mapBindings(null, root, 8, null, VIEW_INDEXES));
    }

    private ShowCardBinding(View root, Object[] v) {
        // Base arguments come from slots 2, 5, 3, 0, 7 and 6 in that order: cover, headline,
        // progress, root, synopsis and title.
        super(null, root, (AppCompatImageView) v[2], (MaterialTextView) v[5], (LinearProgressIndicator) v[3],
                (ConstraintLayout) v[0], (MaterialTextView) v[7], (MaterialTextView) v[6]);
        Barrier barrier = (Barrier) v[4];
        // The cast throws ClassCastException if slot 1 is not a MaterialCardView.
        MaterialCardView card = (MaterialCardView) v[1];
        this.rootLayout.setTag(null);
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
