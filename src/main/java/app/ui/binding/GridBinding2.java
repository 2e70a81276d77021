/*
 * Binds a layout of one grid view inside a root constraint layout, passing both to the parent
 * class and keeping one dirty flag. Construction maps the views, registers the binding on its root
 * and schedules a rebind that only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

@SuppressWarnings("deprecation")
public final class GridBinding2 extends GridContentBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.grid, 1);
    }

  public long mDirtyFlags = -1;

  public GridBinding2(final View root) {
    // Two slots: the root at 0 and the grid at 1.
    this(root, mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private GridBinding2(View root_, Object[] bindings) {
    super(null, root_, ((androidx.leanback.widget.VerticalGridView) bindings[1])

        , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])

        );

    this.root.setTag(null);
    root_.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 1;
    }
    // Called after the lock is released, so only the flag write is guarded.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
