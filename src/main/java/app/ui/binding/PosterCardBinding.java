/*
 * Maps the poster card layout's five id-bearing views into slots, passes four to the base
 * constructor and only casts the card in slot 1. Construction clears the root's tag, registers the
 * binding on the root and requests a rebind; with no variables, executeBindings just clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("deprecation")
public final class PosterCardBinding extends PosterCardBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.card, 1);
      sViewsWithIds.put(R.id.cover, 2);
      sViewsWithIds.put(R.id.progress, 3);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.title, 4);
      sViewsWithIds.put(R.id.subtitle, 5);
    }

  /**
   * All bits are set at first, so the binding counts as pending even before invalidateAll narrows
   * the value to 1.
   */
  public long mDirtyFlags = -1;

  public PosterCardBinding(final View root) {
    // Six slots: the root at 0 and the ids in slots 1 to 5.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private PosterCardBinding(View root_, Object[] bindings) {
    // Order follows the base constructor: cover (slot 2), progress (3), subtitle (5), then title
    // (4).
    super(null, root_, ((androidx.appcompat.widget.AppCompatImageView) bindings[2])

        , ((com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3])

        , ((com.google.android.material.textview.MaterialTextView) bindings[5])

        , ((com.google.android.material.textview.MaterialTextView) bindings[4])

        );
    // The card has no field but is still type-checked.
    MaterialCardView card = (MaterialCardView) bindings[1];

    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registering under R.id.dataBinding lets the binding be recovered from its root view.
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
