/*
 * Creates an ImageGridBaseBinding from an inflated view. Five slots are filled through
 * viewIdIndex, cast and handed up. The root is tagged with this binding before the first rebind is
 * requested, and that rebind only clears dirtyFlags because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class ImageGridBinding extends ImageGridBaseBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.img, 1);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.title, 2);
    viewIdIndex.put(R.id.description, 3);
    viewIdIndex.put(R.id.grid, 4);
  }

  public ImageGridBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndex));
  }

  private ImageGridBinding(View root, Object[] bindings) {
  // Traced by slot: description at 3 becomes descriptionText, grid at 4 becomes gridView, img at 1
  // becomes imageView and title at 2 becomes titleText, so argument order is not slot order.
  super(null, root, (MaterialTextView) bindings[3], (VerticalGrid) bindings[4], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2] );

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
        // Any nonzero value counts as pending: the value is 1 right after invalidateAll and 0
        // after executeBindings.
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
