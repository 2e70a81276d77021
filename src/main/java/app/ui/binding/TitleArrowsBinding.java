/*
 * Binds a left image, a title and a right image inside a LinearLayoutCompat, and passes only the
 * title to SingleTextBinding2. Construction maps four slots, clears the root tag, registers the
 * binding and marks it dirty. The flag is then cleared by executeBindings, and within this class
 * it is set again only by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

public final class TitleArrowsBinding extends SingleTextBinding2 {
    /**
     * The left image is slot 1, the title slot 2 and the right image slot 3; slot 0 is the
     * LinearLayoutCompat root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.left, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.right, 3);
    }

    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public TitleArrowsBinding(View root) {
        // Builds four slots: the root and three ids.
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private TitleArrowsBinding(View root, Object[] bindings) {
        // The title view at slot 2 becomes textView.
        super(null, root, (MaterialTextView) bindings[2]);

        AppCompatImageView left = (AppCompatImageView) bindings[1];
        AppCompatImageView right = (AppCompatImageView) bindings[3];

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Tags the root view so that library lookups return this binding.
        root.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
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
        // Every variable id is refused, because the layout declares none.
        return false;
    }
}
