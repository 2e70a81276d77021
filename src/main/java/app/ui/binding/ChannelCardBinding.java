/*
 * Binds the views of a channel card layout to superclass fields. mapBindings fills nine slots,
 * eight of them by id and slot 0 read as a ConstraintLayout; the slots are then cast and passed up
 * in the superclass's parameter order. The root is tagged with this binding and a rebind is
 * requested; because nothing is bound, executeBindings only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.HorizontalGrid;

public final class ChannelCardBinding extends AbstractProgressGridBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.coverHolder, 1);
    viewIdIndex.put(R.id.logo, 2);
    viewIdIndex.put(R.id.cover, 3);
    viewIdIndex.put(R.id.progress, 4);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.title, 5);
    viewIdIndex.put(R.id.channelInfoIcons, 6);
    viewIdIndex.put(R.id.subtitle, 7);
    viewIdIndex.put(R.id.description, 8);
  }

  public ChannelCardBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewIdIndex));
  }

  private ChannelCardBinding(View root, Object[] bindings) {
  // Argument order differs from slot order. For example, the first argument is channelInfoIcons
  // from slot 6, cast to HorizontalGrid, and the last is title from slot 5. If the superclass
  // constructor is reordered, these casts must be reordered to match.
  super(null, root, (HorizontalGrid) bindings[6], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[8], (AppCompatImageView) bindings[2], (LinearProgressIndicator) bindings[4], (MaterialTextView) bindings[7], (MaterialTextView) bindings[5] );

    // views without a field of their own are still type-checked
    MaterialCardView coverHolder = (MaterialCardView) bindings[1];

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Written under this object's monitor, matching the locked reads in hasPendingBindings and
        // the locked reset in executeBindings.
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
