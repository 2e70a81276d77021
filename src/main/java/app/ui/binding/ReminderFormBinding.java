/*
 * Builds a reminder form binding. mapBindings fills six slots: title at 1, the day, hour and
 * duration sliders at 2 to 4, and submit at 5. The constructor casts the slots and passes them up,
 * tags the root with this binding and requests a first rebind, which only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

import fr.selleren.atv.ui.views.ElevatedButton;
import fr.selleren.atv.ui.views.SliderButton;

public final class ReminderFormBinding extends AbstractButtonsBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.title, 1);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.day, 2);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.hour, 3);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.duration, 4);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.submit, 5);
  }

  public ReminderFormBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
  }

  private ReminderFormBinding(View root, Object[] bindings) {
  // The three SliderButton slots go up as day (2), duration (4) and hour (3), not in slot order.
  // Because they share a type, reordering them compiles but silently swaps the controls.
  super(null, root, (SliderButton) bindings[2], (SliderButton) bindings[4], (SliderButton) bindings[3], (ElevatedButton) bindings[5], (MaterialTextView) bindings[1] );

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);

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
