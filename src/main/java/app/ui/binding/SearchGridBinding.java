/*
 * Binds a grid view tree that has a header. mapBindings fills six slots by id, the header view is
 * bound separately through HomeSceneBinding.bind, and the remaining views go to
 * SearchGridBaseBinding. The root then trades its plain tag for this binding under the dataBinding
 * key. A dirty flag records whether executeBindings has run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalsavia.ipflix.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public final class SearchGridBinding extends SearchGridBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, becomes 1 in the constructor through invalidateAll, and becomes 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.hint, 2);
        VIEW_IDS.put(R.id.groups, 3);
        VIEW_IDS.put(R.id.grid, 4);
        VIEW_IDS.put(R.id.gridTitle, 5);
    }

    public SearchGridBinding(View view) {
        // Six slots: 0 for the root and 1 to 5 for header, hint, groups, grid and gridTitle. A
        // missing view leaves its slot null.
        this(view, mapBindings(null, view, 6, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private SearchGridBinding(View view, Object[] bindings) {
        // When slot 1 is null, innerSearch is null rather than a nested binding. grid (slot 4)
        // becomes gridView and groups (slot 3) becomes secondGrid.
        super(null, view, (VerticalGrid) bindings[4], (MaterialTextView) bindings[5], (VerticalGrid) bindings[3], bindings[1] != null ? HomeSceneBinding.bind((View) bindings[1]) : null, (ShapeableImageView) bindings[2], (FocusSearchConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is bound, so this only resets the flag. hasPendingBindings then reports false until
     * the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
