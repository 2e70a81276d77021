/*
 * Binds a list item made of a card, a leading text, a trailing text and a trailing image to
 * superclass fields. mapBindings fills four slots: slot 0 is cast to MaterialCardView, and the
 * rest follow viewIdIndex. The root is then tagged and marked dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding extends AbstractCaptionCardBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.leading, 1);
    viewIdIndex.put(R.id.trailingText, 2);
    viewIdIndex.put(R.id.trailing, 3);
  }

  public ListItemBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
  }

  private ListItemBinding(View root, Object[] bindings) {
  // This superclass constructor takes no binding component. The image comes from slot 3 (trailing)
  // and the card from slot 0, followed by leading at 1 and trailingText at 2, with null in the
  // last position.
  super(root, (AppCompatImageView) bindings[3], (MaterialCardView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], null );

    card.setTag(null);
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
