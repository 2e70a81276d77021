/*
 * Builds a PlayerBaseBinding from the inflated player view. mapBindings walks the tree into a
 * 23-slot array, placing slots 1 to 22 through viewIdIndex and reading slot 0 as an
 * InterceptorConstraintLayout. The private constructor casts the slots into the twenty superclass
 * fields, clears the slot 0 tag, registers this binding on the root and requests a rebind. There
 * are no variables, so executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.exo_player.MyExoPlayerView;
import fr.selleren.atv.ui.views.HorizontalGrid;
import fr.selleren.atv.ui.views.InterceptorConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;
import fr.selleren.atv.ui.views.VodSlider;

public final class PlayerBinding extends PlayerBaseBinding {
  public long dirtyFlags = -1L;

  /**
   * Indices run from 1 to 22 with none skipped. Adding a view means using index 23 and raising the
   * size passed to mapBindings from 23 to 24.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    viewIdIndex.put(com.zalsavia.ipflix.R.id.playerView, 1);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.playerError, 2);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.mask, 3);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.title, 4);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.subtitle, 5);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.info, 6);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.bottomUi, 7);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.duration, 8);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.currentPosition, 9);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.slider, 10);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.actions, 11);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.playPause, 12);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.nextEpisode, 13);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.subtitles, 14);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.audio, 15);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.aspectRatio, 16);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.captionsCard, 17);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.divider, 18);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.captionsGrid, 19);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.arrowLeft, 20);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.arrowRight, 21);
    viewIdIndex.put(com.zalsavia.ipflix.R.id.cardTitle, 22);
  }

  public PlayerBinding(View root) {
    // Null is passed for both the component and the included layouts, so no included layouts are
    // mapped.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 23, null, viewIdIndex));
  }

  private PlayerBinding(View root, Object[] bindings) {
  // A trace of some arguments: slot 11 (actions) becomes actionsLayout, 16 aspectRatioButton, 9
  // currentPositionText, 8 durationText and 0 interceptorLayout. Slot 5 (subtitle) becomes
  // subtitleText and slot 14 (subtitles) becomes subtitlesButton.
  super(null, root, (LinearLayoutCompat) bindings[11], (MaterialButton) bindings[16], (MaterialButton) bindings[15], (ConstraintLayout) bindings[7], (MaterialCardView) bindings[17], (VerticalGrid) bindings[19], (MaterialTextView) bindings[22], (MaterialTextView) bindings[9], (MaterialTextView) bindings[8], (HorizontalGrid) bindings[6], (View) bindings[3], (MaterialButton) bindings[13], (MaterialButton) bindings[12], (MaterialTextView) bindings[2], (MyExoPlayerView) bindings[1], (InterceptorConstraintLayout) bindings[0], (VodSlider) bindings[10], (MaterialTextView) bindings[5], (MaterialButton) bindings[14], (MaterialTextView) bindings[4] );

    // views without a field of their own are still type-checked
    AppCompatImageView arrowLeft = (AppCompatImageView) bindings[20];
    AppCompatImageView arrowRight = (AppCompatImageView) bindings[21];
    MaterialDivider divider = (MaterialDivider) bindings[18];

    // interceptorLayout is slot 0, so this clears the plain tag on it; the keyed tag set on the
    // next line is a separate slot and is not affected.
    interceptorLayout.setTag(null);
    root.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Only bit 0 is used, because with no variables there is nothing else to mark.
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
