/*
 * Replaces the items of the ReplayFragment's rows adapter with a given list, packaged as a
 * two-argument suspend lambda. invoke makes a copy through create with the supplied completion and
 * runs its body once with Unit. The body never suspends and returns Unit. The fragment and the
 * list are captured at construction, so each copy updates the same adapter with the same list.
 */
package app.replay;

import androidx.leanback.widget.ArrayObjectAdapter;

import fr.selleren.atv.scenes.root.replay.ReplayFragment;

import java.util.List;

import androidx.leanback.widget.DiffCallback;
import app.movie.Checks;
import app.ui.ViewHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdapterItemsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ReplayFragment fragment;
   public final List items;


   public AdapterItemsUpdater(ReplayFragment fragment, List items, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.items = items;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new AdapterItemsUpdater(this.fragment, this.items, completion));
   }

   public final Object invoke(Object arg, Object completion) {
      arg = ((AdapterItemsUpdater)this.create((CoroutineScope)arg, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return arg;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Checks.checkResult(result);
      ArrayObjectAdapter adapter = this.fragment.rowsAdapter;
      List items = this.items;
      // With no DiffCallback, setItems does not compute per-item moves or changes: the adapter
      // takes the new list whole and signals a full change.
      DiffCallback diffCallback = null;
      adapter.setItems(items, diffCallback);
      return Unit.INSTANCE;
   }
}
