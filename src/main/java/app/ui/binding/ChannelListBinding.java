/*
 * Turns an inflated fragment_live_explorer view into a ChannelListBaseBinding. mapBindings fills
 * six slots by id, and the private constructor casts them and passes four up. The root is then
 * tagged with the binding and marked dirty, so a first rebind is scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.VerticalGrid;

public final class ChannelListBinding extends ChannelListBaseBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.background, 1);
    viewIdIndex.put(R.id.root, 2);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.actions, 3);
    viewIdIndex.put(R.id.groups, 4);
    viewIdIndex.put(R.id.channels, 5);
  }

  public ChannelListBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
  }

  private ChannelListBinding(View root, Object[] bindings) {
  // Two ConstraintLayouts are involved: slot 2 (R.id.root) becomes rootLayout, while slot 0 is a
  // separate ConstraintLayout whose tag is cleared below. The rest are filled by actions at 3,
  // channels at 5 and groups at 4.
  super(null, root, (RecyclerView) bindings[3], (VerticalGrid) bindings[5], (VerticalGrid) bindings[4], (ConstraintLayout) bindings[2] );

    // views without a field of their own are still type-checked
    View backgroundView = (View) bindings[1];

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0b1L;
    }
    // Called outside the synchronized block, so the monitor is held only for the flag write.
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
