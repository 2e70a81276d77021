/*
 * Concrete binding for a ConstraintLayout root that holds a TabsView and a content FrameLayout.
 * The constructor maps three slots, passes the root and the tabs to TabsBaseBinding, clears the
 * root's marker tag, registers itself on the root and requests a first rebind. With no variables,
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.TabsView;

public final class TabsContentBinding extends TabsBaseBinding
{
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so a fresh binding reports pending work.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root; tabs takes slot 1 and content takes slot 2.
        VIEWS_WITH_IDS.put(R.id.tabs, 1);
        VIEWS_WITH_IDS.put(R.id.content, 2);
    }

    public TabsContentBinding(final View view) {
        // Three slots: the root plus the two mapped ids.
        this(view, mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    private TabsContentBinding(final View view, final Object[] bindings) {
        // bindings[0] must be a ConstraintLayout and bindings[1] a TabsView, or the casts fail.
        super(null, view, (ConstraintLayout) bindings[0], (TabsView) bindings[1]);
        final FrameLayout content = (FrameLayout) bindings[2];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules executeBindings, which then clears it.
        this.invalidateAll();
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
