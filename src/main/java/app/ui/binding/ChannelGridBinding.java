/*
 * Maps the channel grid layout's views by id into the base class fields and keeps one dirty flag.
 * The constructor fills the view array, registers itself on the root and requests a first rebind;
 * the layout has no variables or observed fields, so executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("deprecation")
public final class ChannelGridBinding extends ChannelGridBaseBinding {
  /**
   * Each id maps to its slot in the array mapBindings fills; slot 0 is the root, which the
   * constructor reads as the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.card, 1);
      sViewsWithIds.put(R.id.logo, 2);
      sViewsWithIds.put(R.id.channelName, 3);
      sViewsWithIds.put(R.id.grid, 4);
    }

  public long mDirtyFlags = -1;

  public ChannelGridBinding(final View root) {
    // Five slots: the root at 0 plus the four ids in slots 1 to 4.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private ChannelGridBinding(View root_, Object[] bindings) {
    super(null, root_, ((com.google.android.material.textview.MaterialTextView) bindings[3])

        , ((fr.selleren.atv.ui.views.VerticalGrid) bindings[4])

        , ((androidx.appcompat.widget.AppCompatImageView) bindings[2])

        , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])

        );
    // The card has no field but is still type-checked.
    MaterialCardView card = (MaterialCardView) bindings[1];

    this.rootLayout.setTag(null);
    // Tagging the root with R.id.dataBinding is what lets DataBindingUtil.getBinding find this
    // binding from the view.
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
