/*
 * Maps the title and subtitle views to slots 1 and 2 and the root to slot 0, then registers itself
 * on the root and requests a rebind. It has no variables or observed fields, so its flag handling
 * is the whole binding cycle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

@SuppressWarnings("deprecation")
public final class TitleBlockBinding extends TitleBlockBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.subtitle, 2);
    }

  public long mDirtyFlags = -1;

  public TitleBlockBinding(final View root) {
    // Three slots: the root plus the two ids.
    this(root, mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private TitleBlockBinding(View root_, Object[] bindings) {
    // The base wants root, subtitle, title, so slot 2 comes before slot 1.
    super(null, root_, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])

        , ((com.google.android.material.textview.MaterialTextView) bindings[2])

        , ((com.google.android.material.textview.MaterialTextView) bindings[1])

        );

    this.rootLayout.setTag(null);
    root_.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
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
      // Clears pending state; no view is written.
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
