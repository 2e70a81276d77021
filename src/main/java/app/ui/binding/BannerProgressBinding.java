/*
 * Binds a banner layout holding an image, a progress indicator and a text view, and hands the
 * indicator and the text to ProgressTextBinding. The public constructor has mapBindings fill a
 * slot array, and the private constructor unpacks that array. It then tags the root and marks the
 * binding dirty. No variables or observable fields are bound, so the dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BannerProgressBinding extends ProgressTextBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 holds the root
     * layout, so the highest slot here is 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.banner, 1);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.text, 2);
        VIEW_IDS.put(R.id.progress, 3);
    }

    /**
     * Nonzero means a rebind is pending: it starts at -1, and the constructor's invalidateAll
     * changes it to 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public BannerProgressBinding(View root) {
        // Builds four slots, index 0 for the root plus indices 1 to 3 from VIEW_IDS; the array is
        // built here because a this() call must come first.
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private BannerProgressBinding(View root, Object[] bindings) {
        super(null, root,
                (LinearProgressIndicator) bindings[3],
                (MaterialTextView) bindings[2]);

        AppCompatImageView banner = (AppCompatImageView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the library can find
        // it from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since the layout has no expressions to write
            // into views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }
}
