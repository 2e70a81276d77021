/*
 * Base for the horizontal-grid row holders. Its constructor starts the row transparent, turns off
 * the grid's item animations, sets the row height from the screen width and routes unhandled keys
 * to RowKeyListener. The static presenter selector and diff callback are shared by every row, and
 * subclasses supply the adapter through getItemBridge.
 */
package app.rows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ObjectAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewHelpers;

import app.ui.binding.HorizontalGridBaseBinding;

import android.util.DisplayMetrics;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import fr.selleren.atv.ui.views.HorizontalGrid;

import kotlin.math.MathKt;

/** Helper class for the grid carousel view holders */
public abstract class BaseGridViewHolder extends BoundViewHolder {
  public static final ClassPresenterSelector SHARED_DELEGATE = new ClassPresenterSelector();
  /**
   * Kind 0 makes ItemDiffCallback compare CardBase cards.
   */
  public static final ItemDiffCallback ITEM_DIFF = new ItemDiffCallback(0);
  /** The same shared objects under the names other callers use. */
  public static final ClassPresenterSelector ROW_PRESENTER = SHARED_DELEGATE;
  public static final ItemDiffCallback ITEM_KEY = ITEM_DIFF;
  public static final ItemDiffCallback diffKey = ITEM_DIFF;
  public static final ItemDiffCallback defaultComparer = ITEM_DIFF;

  /**
   * Starts at 0 for each holder; it is separate from the alpha set below.
   */
  public final MutableStateFlow<Float> progress = StateFlowKt.MutableStateFlow(0.0F);

  public BaseGridViewHolder(final HorizontalGridBaseBinding binding) {
   super(binding);
   final View root = binding.root;
                 // The root starts fully transparent; FadeInCoroutine animates this same root's
                 // alpha.
                 root.setAlpha(0.0F);
   final HorizontalGrid horizontalGrid = binding.horizontalGrid;
                 horizontalGrid.setSaveChildrenPolicy(1);
                 // With no item animator, adapter updates redraw items without change animations.
                 horizontalGrid.setItemAnimator(null);
   // The root must already have layout params, since their height is written and set back.
   final ViewGroup.LayoutParams layout = root.getLayoutParams();
  final Context context = root.getContext();
  Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
   DisplayMetrics screenSize = context.getResources().getDisplayMetrics();
   // Row height is 40% of the screen width, rounded: a 1920-pixel-wide display gives 768 pixels.
   layout.height =  MathKt.roundToInt(screenSize.widthPixels * 0.4);
  root.setLayoutParams(layout);
  horizontalGrid.setOnUnhandledKeyListener(new RowKeyListener(binding, this));
  }

  /**
   * Subclasses return the adapter that holds the row's items.
   */
  public abstract ObjectAdapter getItemBridge();
}
