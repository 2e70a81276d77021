/*
 * Builds a GridBaseBinding from an inflated view. mapBindings fills a two-slot array, with slot 1
 * from R.id.grid and slot 0 read as a ConstraintLayout, and the grid goes to the superclass. The
 * root is then tagged, and invalidateAll requests a first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class GridBinding extends GridBaseBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.grid, 1);
  }

  public GridBinding(View root) {
    // The size 2 is one more than the largest index in viewIdIndex; mapping a new id to 2 would
    // also require raising this to 3.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndex));
  }

  private GridBinding(View root, Object[] bindings) {
  super(null, root, (VerticalGrid) bindings[1] );

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0b1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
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
