/*
 * Wires the views of one layout into fields held by the superclass. mapBindings walks the view
 * tree into an array indexed through viewIdIndex, and the constructor casts each slot to its view
 * type, tags the root with this binding and marks it dirty. With no variables or observed fields,
 * a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class BlurredGridBinding extends AbstractImageGridBinding {
  public long dirtyFlags = -1L;

  /**
   * Maps a view id to its array slot. Slot 0 is left out of the map and is read as a
   * ConstraintLayout, which is why mapBindings gets a size of 4, one past the highest index 3.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.background, 1);
    viewIdIndex.put(R.id.blurredBackground, 2);
    viewIdIndex.put(R.id.grid, 3);
  }

  public BlurredGridBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
  }

  private BlurredGridBinding(View root, Object[] bindings) {
  super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (VerticalGrid) bindings[3] );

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
