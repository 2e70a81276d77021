package app.rows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.d1_2;
import androidx.leanback.widget.g0_2;

import app.movie.Checks;

import app.ui.ViewHelpers;

import app.ui.binding.HorizontalGridBaseBinding;

import app.ui.lambdas.IndexedFunction2;

import flows.MutableState;

import continuations.StateFlowUtils;

import fr.selleren.atv.ui.views.HorizontalGrid;

import listutil.Lists;

/** Helper class for the grid carousel view holders */
public abstract class BaseGridViewHolder extends BoundViewHolder {
  public static final d1_2 SHARED_DELEGATE = new d1_2();
  public static final ItemDiffCallback ITEM_DIFF = new ItemDiffCallback(0);

  public final MutableState progress = StateFlowUtils.newState(0.0F);

  public BaseGridViewHolder(final HorizontalGridBaseBinding binding) {
   super(binding, IndexedFunction2.INSTANCE_2);
   final View root = binding.root;
                 root.setAlpha(0.0F);
   final HorizontalGrid horizontalGrid = binding.horizontalGrid;
                 horizontalGrid.setSaveChildrenPolicy(1);
                 horizontalGrid.setItemAnimator(null);
   final ViewGroup.LayoutParams layout = root.getLayoutParams();
  final Context context = root.getContext();
  Checks.checkNotNullExpressionValue(context, "binding.root.context");
   ViewHelpers.Size screenSize = ViewHelpers.getScreenSize(context);
   layout.height =  Lists.roundToInt(screenSize.width * 0.4);
  root.setLayoutParams(layout);
  horizontalGrid.setOnUnhandledKeyListener(new androidx.fragment.app.f_2(18, binding, this));
  }

  public abstract g0_2 getItemBridge();
}
