/*
 * Binding for a layout with several root views, built from a View array instead of a single root.
 * bindViews maps all the roots together into three slots. The constructor takes a card, a title
 * and a subtitle from those slots and tags every root with this binding. views[0] is the root
 * handed to ViewDataBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

public final class MultiCardBinding extends CardTextBindingBase {
    /**
     * Only the text id is mapped, to slot 2, which the constructor reads as subtitleView.
     */
    public static final SparseIntArray CARD_VIEWS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        CARD_VIEWS.put(R.id.text, 2);
    }

    /**
     * views must hold at least one element, since views[0] becomes the binding root; an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    public MultiCardBinding(View[] views) {
        this(views, bindViews(views));
    }

    private MultiCardBinding(View[] views, Object[] bindings) {
        super(views[0], (MaterialCardView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], null);
        // Clears the tags on the card and the title, the two views mapBindings placed without an
        // id entry.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        // Each root gets the binding under R.id.dataBinding, so looking up the binding from any
        // root returns this one object.
        for (View view : views) {
            view.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // Collects the views of every root into one bindings array.
    private static Object[] bindViews(View[] views) {
        final SparseIntArray viewsWithIds = CARD_VIEWS;
        // Three slots, matching the three views the constructor reads.
        final Object[] bindings = mapBindings(null, views, 3, null, viewsWithIds);
        return bindings;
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
