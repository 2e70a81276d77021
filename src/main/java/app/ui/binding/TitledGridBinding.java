/*
 * Data binding for a ConstraintLayout root holding a title text view and a grid; only the grid is
 * kept, in GridBaseBinding2. With no variables, its state is a dirty flag set on construction and
 * cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class TitledGridBinding extends GridBaseBinding2 {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.title, 1);
        VIEW_INDEXES.put(com.zalsavia.ipflix.R.id.grid, 2);
    }

    public TitledGridBinding(View root) {
        // Two mapped ids and the root in slot 0 give an array of 3.
        this(root, mapBindings(null, root, 3, null, VIEW_INDEXES));
    }

    private TitledGridBinding(View root, Object[] v) {
        super(null, root, (VerticalGrid) v[2]);
        // The cast throws ClassCastException unless slot 1 is a MaterialTextView; the title is not
        // stored in a field.
        MaterialTextView title = (MaterialTextView) v[1];
        ((ConstraintLayout) v[0]).setTag(null);
        root.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
        // Run last so grid is assigned before requestRebind schedules executeBindings.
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
