/*
 * Maps the overlay layout's eighteen id-bearing views into slots 1 to 18 and hands seventeen of
 * them to the base constructor; the view in slot 6 is only cast to Barrier. It tags the root with
 * itself, starts dirty and has no variables, so executeBindings only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

@SuppressWarnings("deprecation")
public final class PlayerOverlayBinding extends PlayerOverlayBaseBinding {
  /**
   * Each id's slot is where mapBindings stores that view; the constructor picks views by these
   * numbers, so renumbering an entry means updating the matching cast.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.logo, 1);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.title, 2);
      sViewsWithIds.put(R.id.streamInfo, 3);
      sViewsWithIds.put(R.id.subtitle, 4);
      sViewsWithIds.put(R.id.category, 5);
      sViewsWithIds.put(R.id.afterLogo, 6);
      sViewsWithIds.put(R.id.date, 7);
      sViewsWithIds.put(R.id.progress, 8);
      sViewsWithIds.put(R.id.sliderWrapper, 9);
      sViewsWithIds.put(R.id.sliderBeginHour, 10);
      sViewsWithIds.put(R.id.slider, 11);
      sViewsWithIds.put(R.id.sliderEndHour, 12);
      sViewsWithIds.put(com.zalsavia.ipflix.R.id.actions, 13);
      sViewsWithIds.put(R.id.playPause, 14);
      sViewsWithIds.put(R.id.restart, 15);
      sViewsWithIds.put(R.id.subtitles, 16);
      sViewsWithIds.put(R.id.audio, 17);
      sViewsWithIds.put(R.id.hint, 18);
    }

  public long mDirtyFlags = -1;

  public PlayerOverlayBinding(final View root) {
    // Nineteen slots: the root at 0 plus the highest id slot, 18.
    this(root, mapBindings(null, root, 19, null, sViewsWithIds));
  }

  private PlayerOverlayBinding(View root_, Object[] bindings) {
    // Arguments run in the base constructor's order, for example the first reads slot 13 (the
    // actions id) and the second slot 17 (the audio id).
    super(null, root_, ((androidx.appcompat.widget.LinearLayoutCompat) bindings[13])

        , ((com.google.android.material.button.MaterialButton) bindings[17])
        

        , ((com.google.android.material.textview.MaterialTextView) bindings[5])

        , ((com.google.android.material.textview.MaterialTextView) bindings[7])

        , ((com.google.android.material.imageview.ShapeableImageView) bindings[18])

        , ((androidx.appcompat.widget.AppCompatImageView) bindings[1])

        , ((com.google.android.material.button.MaterialButton) bindings[14])

        , ((com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8])

        , ((com.google.android.material.button.MaterialButton) bindings[15])

        , ((fr.selleren.atv.ui.views.LiveTvSlider) bindings[11])

        , ((com.google.android.material.textview.MaterialTextView) bindings[10])

        , ((com.google.android.material.textview.MaterialTextView) bindings[12])

        , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[9])

        , ((fr.selleren.atv.ui.views.HorizontalGrid) bindings[3])

        , ((com.google.android.material.textview.MaterialTextView) bindings[4])

        , ((com.google.android.material.button.MaterialButton) bindings[16])

        , ((com.google.android.material.textview.MaterialTextView) bindings[2])

        );
    // The barrier has no field but is still type-checked.
    Barrier afterLogoBarrier = (Barrier) bindings[6];

    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding return this binding for the root view.
    root_.setTag(R.id.dataBinding, this);
    // Marks everything dirty and schedules executeBindings through the base class.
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
      // With nothing to write, clearing the flag under the same lock is all executeBindings does;
      // hasPendingBindings then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        return false;
    }
}
