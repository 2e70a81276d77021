/*
 * Binds a list item layout whose root is a card, passing the root card and the trailing image to
 * the parent class; the leading layout and the title and subtitle views are cast but not kept. It
 * tracks one dirty flag like the other bindings, and setVariable accepts nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("deprecation")
public final class ListItemBinding2 extends AbstractGridBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.leading, 1);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.title, 2);
      sViewsWithIds.put(R.id.subtitle, 3);
      sViewsWithIds.put(R.id.trailing, 4);
    }

  public long mDirtyFlags = -1;

  public ListItemBinding2(final View root) {
    // Five slots: the root card at 0 and the four ids at 1 to 4.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private ListItemBinding2(View root_, Object[] bindings) {
    super(null, root_, ((com.google.android.material.card.MaterialCardView) bindings[0])
        

        , ((androidx.appcompat.widget.AppCompatImageView) bindings[4])

        );
    // Views without a field are still type-checked.
    LinearLayoutCompat leadingLayout = (LinearLayoutCompat) bindings[1];
    MaterialTextView subtitleView = (MaterialTextView) bindings[3];
    MaterialTextView titleView = (MaterialTextView) bindings[2];

    ((MaterialCardView) this.grid).setTag(null);
    // After this, the binding can be found from the root view through the R.id.dataBinding tag.
    root_.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 1;
    }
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
    // No variables or expressions exist, so binding work is just marking the state clean.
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
        // Returns false for every id, signalling that the variable is not part of this layout.
        return false;
    }
}
