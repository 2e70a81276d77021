/*
 * Prepares the date row of an EpgFragment from a set of dates, as a two-argument suspend lambda
 * that invoke runs once through a fresh copy. If no group is selected yet, it selects the first
 * date. It then fills the fragment's date rows adapter with every date, followed by LocalDate.MIN
 * as an extra entry.
 */
package app.replay;

import java.util.List;
import java.util.Set;

import java.time.LocalDate;
import kotlin.collections.CollectionsKt;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectedDatesInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

   public final EpgFragment viewModel;
   public final Set dates;


   public SelectedDatesInitializer(EpgFragment viewModel, Set dates, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.dates = dates;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SelectedDatesInitializer(this.viewModel, this.dates, completion));
   }

   public final Object invoke(Object arg, Object completion) {
      arg = ((SelectedDatesInitializer)this.create((CoroutineScope)arg, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return arg;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Checks.checkResult(result);
      EpgFragment fragment = this.viewModel;
      Object currentSelection = fragment.selectedGroupState.getValue();
      Set dates = this.dates;
      // An existing selection is kept. "First" follows the set's iteration order, and an empty set
      // gives null from firstOrNull, so the selection stays null.
      if(currentSelection == null) {
         fragment.selectedGroupState.setValue((LocalDate) CollectionsKt.firstOrNull(dates));
      }

      LocalDate minDate = LocalDate.MIN;
      List minDates = CollectionsKt.listOf(minDate);
      // The extra entry always comes last: a set of two dates gives three items ending in
      // LocalDate.MIN, and an empty set gives that single item.
      List dateItems = CollectionsKt.plus((java.util.Collection) dates, (Iterable) minDates);
      // With no DiffCallback, the adapter replaces its contents whole rather than diffing them
      // against the old rows.
      fragment.dateRowsAdapter.setItems(dateItems, null);
      return Unit.INSTANCE;
   }
}
