/*
 * Binds the related-title card layout. The card, image and title views are found by id and handed
 * to CardTextBaseBinding2, and the binding attaches itself to the root and requests a rebind. No
 * variables or observables exist, so executeBindings does nothing but clear the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalsavia.ipflix.R;

/** Binding implementation of related_vod_card. */
public final class RelatedVodCardBinding extends CardTextBaseBinding2 {
    /**
     * Id-to-slot map for mapBindings; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public long mDirtyFlags = -1L;

    public RelatedVodCardBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RelatedVodCardBinding(View root, Object[] bindings) {
        // Passes the image (slot 2), card (slot 1) and title (slot 3) in that order, with null as
        // the last argument. Unlike the dialog bindings, no binding component argument is given.
        super(root, (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (com.google.android.material.card.MaterialCardView) bindings[1],
                (com.google.android.material.textview.MaterialTextView) bindings[3], null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag to 1 and asks for a rebind, so the card counts as pending until
        // executeBindings runs.
        invalidateAll();
    }

    public static RelatedVodCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, R.layout.related_vod_card, parent, attachToParent, app.ui.binding.RelatedVodCardBinding::new);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
