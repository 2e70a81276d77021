/*
 * Maps the top bar layout's six id-bearing views into slots 1 to 6 and the root into slot 0,
 * passing all seven to the base constructor. Construction clears the root's tag, tags the root
 * with this binding and schedules a rebind; because nothing is bound from data, executeBindings
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

@SuppressWarnings("deprecation")
public final class TopBarBinding extends TopBarBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.top, 1);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.tabs, 2);
      sViewsWithIds.put(R.id.actions, 3);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.switchPlaylist, 4);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.settings, 5);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.container, 6);
    }

  public long mDirtyFlags = -1;

  public TopBarBinding(final View root) {
    // Seven slots: the root at 0 and the ids at 1 to 6.
    this(root, mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private TopBarBinding(View root_, Object[] bindings) {
    // Slot 3 (the actions id) feeds actionsContainer and slot 1 (the top id) feeds topBar; both
    // are LinearLayoutCompat, so the indices alone keep them apart.
    super(null, root_, ((androidx.appcompat.widget.LinearLayoutCompat) bindings[3])

        , ((android.widget.FrameLayout) bindings[6])

        , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
        

        , ((com.google.android.material.card.MaterialCardView) bindings[5])

        , ((fr.selleren.atv.ui.views.AvatarView) bindings[4])

        , ((fr.selleren.atv.ui.views.TabsView) bindings[2])

        , ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1])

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
      mDirtyFlags = 0;
    }
  }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
