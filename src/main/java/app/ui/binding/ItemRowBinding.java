/*
 * Maps the item row layout's five id-bearing views into the base fields and tracks a single dirty
 * flag. The root itself has no field; its tag is cleared after mapping. executeBindings has
 * nothing to write, since the binding accepts no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

@SuppressWarnings("deprecation")
public final class ItemRowBinding extends ItemRowBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.leadingButton, 1);
      sViewsWithIds.put(R.id.leading, 2);
      sViewsWithIds.put(R.id.trailingText, 3);
      sViewsWithIds.put(R.id.trailingButton, 4);
      sViewsWithIds.put(R.id.trailingIcon, 5);
    }

  public long mDirtyFlags = -1;

  public ItemRowBinding(final View root) {
    // Six slots: the root at 0 and the ids in slots 1 to 5; the count must exceed the highest slot
    // in sViewsWithIds.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private ItemRowBinding(View root_, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so each cast picks its own
    // slot.
    super(null, root_, ((com.google.android.material.textview.MaterialTextView) bindings[2])

        , ((com.google.android.material.card.MaterialCardView) bindings[1])

        , ((com.google.android.material.card.MaterialCardView) bindings[4])

        , ((androidx.appcompat.widget.AppCompatImageView) bindings[5])

        , ((com.google.android.material.textview.MaterialTextView) bindings[3])

        );

    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
      // Any nonzero value counts as pending, covering both the initial -1 and the 1 set by
      // invalidateAll.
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
