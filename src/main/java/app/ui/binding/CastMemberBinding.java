/*
 * Builds a CastMemberBaseBinding from an inflated cast-member view. The public constructor
 * collects the views into a seven-slot array, and the private one casts the slots and hands four
 * of them to the superclass. It then registers the binding on the root and schedules a first
 * rebind. No variables exist, so rebinds only reset the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CastMemberBinding extends CastMemberBaseBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(R.id.name, 1);
    viewIdIndex.put(R.id.poster, 2);
    viewIdIndex.put(R.id.subtitle, 3);
    viewIdIndex.put(R.id.bioCard, 4);
    viewIdIndex.put(R.id.bio, 5);
    viewIdIndex.put(R.id.source, 6);
  }

  public CastMemberBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, viewIdIndex));
  }

  private CastMemberBinding(View root, Object[] bindings) {
  // Slots follow viewIdIndex, not argument order: bio at 5 becomes bioText, name at 1 becomes
  // nameText, poster at 2 becomes posterImage and subtitle at 3 becomes subtitleText.
  super(null, root, (MaterialTextView) bindings[5], (MaterialTextView) bindings[1], (ShapeableImageView) bindings[2], (MaterialTextView) bindings[3] );

    // views without a field of their own are still type-checked
    MaterialCardView bioCard = (MaterialCardView) bindings[4];
    MaterialTextView sourceText = (MaterialTextView) bindings[6];

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding under the R.id.dataBinding key so it can be looked up from the root
    // view; this keyed tag is separate from the plain tag cleared above.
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
