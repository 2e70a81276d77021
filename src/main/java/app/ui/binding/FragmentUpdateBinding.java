/*
 * Binds the update dialog layout. The title, scroll view, message and both buttons are found by id
 * and passed to the ScrollableDialogBinding superclass, then the binding registers itself on the
 * root view and schedules a rebind. Nothing is bound from variables, so executeBindings only
 * clears the dirty flag, and setVariable and onFieldChange always return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalsavia.ipflix.R;

/** Binding implementation of fragment_update. */
public final class FragmentUpdateBinding extends ScrollableDialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.positiveButton, 4);
        sViewsWithIds.put(R.id.negativeButton, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending; invalidateAll in the
     * constructor then lowers it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentUpdateBinding(View root) {
        // Six slots: the root layout at 0 and the five ids mapped above.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private FragmentUpdateBinding(View root, Object[] bindings) {
        // Argument order differs from slot order: positiveButton (4), title (1), scrollView (2),
        // negativeButton (5), message (3).
        super(null, root, (fr.selleren.atv.ui.views.ElevatedButton) bindings[4],
                (com.google.android.material.textview.MaterialTextView) bindings[1],
                (android.widget.ScrollView) bindings[2],
                (fr.selleren.atv.ui.views.ElevatedButton) bindings[5],
                (com.google.android.material.textview.MaterialTextView) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so the binding can be recovered from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, R.layout.fragment_update, parent, attachToParent, app.ui.binding.FragmentUpdateBinding::new);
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
