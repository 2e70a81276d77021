/*
 * Binds a search view tree. mapBindings finds seven views by id, and the constructor passes them
 * with the root FocusSearchConstraintLayout to SearchBarBaseBinding. The root's plain tag is then
 * replaced by this binding under the dataBinding key. No variables are bound, so its state is one
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public final class SearchBarBinding extends SearchBarBaseBinding {
    /**
     * The ids take slots 1 to 7 in the order listed, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.searchBarWrapper, 1);
        VIEW_IDS.put(R.id.mic, 2);
        VIEW_IDS.put(R.id.progressIndicator, 3);
        VIEW_IDS.put(R.id.filters, 4);
        VIEW_IDS.put(R.id.searchBar, 5);
        VIEW_IDS.put(R.id.textField, 6);
        VIEW_IDS.put(R.id.grid, 7);
    }

    public SearchBarBinding(View view) {
        // Eight slots; a view whose id is absent from the tree leaves its slot null.
        this(view, mapBindings(null, view, 8, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private SearchBarBinding(View view, Object[] bindings) {
        // Slots map to fields as follows: 4 filters to imageView, 7 grid to gridView, 2 mic to
        // cardView, 3 progressIndicator to progress, 0 root to searchLayout, 5 searchBar to
        // inputLayout, 1 searchBarWrapper to compatLayout and 6 textField to inputText.
        super(null, view, (ShapeableImageView) bindings[4], (VerticalGrid) bindings[7], (MaterialCardView) bindings[2], (CircularProgressIndicator) bindings[3], (FocusSearchConstraintLayout) bindings[0], (TextInputLayout) bindings[5], (LinearLayoutCompat) bindings[1], (TextInputEditText) bindings[6]);
        // searchLayout is the root, so this clears the root's plain tag before the keyed tag is
        // set.
        this.searchLayout.setTag(null);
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
     * Nothing is bound, so executing bindings only resets the flag to 0.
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
