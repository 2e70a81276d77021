/*
 * Reacts to a grid item holder by recording its adapter position in the fragment's selectedIndex
 * flow. It then sets the fragment's loading flow to whether that position lies past the first row
 * of the VerticalGrid. create stores its first argument in item, and invoke casts that argument to
 * ItemBridgeAdapter.ViewHolder, so callers must pass such a holder. The body runs once, without
 * suspending, and returns Unit.
 */
package app.replay;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.RecyclerView;

import fr.selleren.atv.scenes.root.replay.ReplayFragment;
import fr.selleren.atv.ui.views.VerticalGrid;

import app.movie.Checks;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ColumnIndexUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * The holder handed to create; it stays null on an instance that was built directly.
    */
   public Object item;
   public final VerticalGrid grid;
   public final ReplayFragment fragment;


   public ColumnIndexUpdater(VerticalGrid grid, ReplayFragment fragment, Continuation completion) {
      super(2, completion);
      this.grid = grid;
      this.fragment = fragment;
   }

   public final Continuation create(Object value, Continuation completion) {
      ColumnIndexUpdater updater = new ColumnIndexUpdater(this.grid, this.fragment, completion);
      updater.item = value;
      return (Continuation)updater;
   }

   public final Object invoke(Object arg, Object completion) {
      arg = ((ColumnIndexUpdater)this.create((ItemBridgeAdapter.ViewHolder)arg, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return arg;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Checks.checkResult(result);
      RecyclerView.ViewHolder holder = (ItemBridgeAdapter.ViewHolder)this.item;
      // The column count is read on every run, so a grid whose column count changes still splits
      // its rows correctly.
      int columnsCount = this.grid.getColumnsCount();
      ReplayFragment fragment = this.fragment;
      MutableStateFlow selectedIndex = fragment.selectedIndex;
      Integer position = new Integer(holder.getAdapterPosition());
      selectedIndex.setValue(position);
      // True once the selection has moved past the first row
      Boolean pastFirstRow = Boolean.valueOf(holder.getAdapterPosition() > columnsCount - 1);
      // With 4 columns, positions 0 to 3 give false and position 4 gives true. A holder without an
      // adapter position reports -1 and gives false.
      fragment.loading.setValue(pastFirstRow);
      return Unit.INSTANCE;
   }
}
