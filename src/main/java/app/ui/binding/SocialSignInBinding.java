/*
 * Data binding for a sign-in form with a ConstraintLayout root, a LinearLayoutCompat holding two
 * included simple_input layouts, and four buttons. The included layouts get their own bindings,
 * which this one adopts as children, so pending checks, execution and invalidation all pass from
 * this binding to both children. Its own state is only a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.button.MaterialButton;


public final class SocialSignInBinding extends SocialButtonsBase {
    /**
     * Eight slots: root 0, the container 1, the included bindings 2 and 3, and the four buttons 4
     * to 7.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(8);
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1L;

    static {
        // the two simple_input layouts are included inside view 1
        String[] layouts = {"simple_input", "simple_input"};
        ((String[][]) INCLUDES.layouts)[1] = layouts;
        ((int[][]) INCLUDES.indexes)[1] = new int[]{2, 3};
        ((int[][]) INCLUDES.layoutIds)[1] = new int[]{R.layout.simple_input, R.layout.simple_input};
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.submit, 4);
        VIEW_INDEXES.put(R.id.google, 5);
        VIEW_INDEXES.put(R.id.apple, 6);
        VIEW_INDEXES.put(R.id.dialog, 7);
    }

    public SocialSignInBinding(View root) {
        this(root, mapBindings(null, root, 8, INCLUDES, VIEW_INDEXES));
    }

    private SocialSignInBinding(View root, Object[] v) {
        // Slots map to apple 6, dialog 7, google 5, includedTop 3, submit 4 and includedBottom 2.
        super(null, root, (MaterialButton) v[6], (MaterialButton) v[7], (MaterialButton) v[5], (TextFieldBaseBinding) v[3],
                (MaterialButton) v[4], (TextFieldBaseBinding) v[2]);
        ((ConstraintLayout) v[0]).setTag(null);
        ((LinearLayoutCompat) v[1]).setTag(null);
        // make this binding the container of the included bindings
        ViewDataBinding top = this.includedTop;
        if (top != null) {
            setContainedBinding(top);
        }
        ViewDataBinding bottom = this.includedBottom;
        if (bottom != null) {
            setContainedBinding(bottom);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear; the lock is released before the
        // children are asked, and both included bindings must be present.
        if (this.includedBottom.hasPendingBindings()) {
            return true;
        }
        if (this.includedTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The children are executed after this binding's flag is cleared, bottom before top.
        executeBindingsOn(this.includedBottom);
        executeBindingsOn(this.includedTop);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, since hasPendingBindings only compares the
            // flag with 0.
            this.dirtyFlags = 4;
        }
        this.includedBottom.invalidateAll();
        this.includedTop.invalidateAll();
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
