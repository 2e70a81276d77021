/*
 * Replaces the fragment's items with a prebuilt list. invoke goes through create to make a fresh
 * instance holding the same fragment and list under the new continuation, then runs its body. The
 * body never suspends, so setItems has already been called when it returns Unit.
 */
package actor.coroutines;

import app.movie.Checks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import fr.selleren.atv.scenes.actor.ActorFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Submits the built list to the fragment's items. */
@SuppressWarnings({"SameParameterValue", "FieldCanBeLocal"})
public final class UpdateListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // The list is handed over as is, so changes made to it later by the caller reach the same object
  // that the items received.
  public final List list;

  public final ActorFragment fragment;

  public UpdateListCoroutine(
      ActorFragment fragment,
      List list,
      Continuation completion) {
    super(2, completion);
    this.fragment = fragment;
    this.list = list;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Checks.throwOnFailure(result);
    // The list passed in becomes the whole content, and null is passed as the second argument.
    fragment.getItems().setItems(list, null);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(
      final Object value,
      final Continuation<?> completion) {
    return new UpdateListCoroutine(fragment, list, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // The CoroutineScope cast only checks p1's type; the fresh instance keeps this one's list and
    // fragment.
    return ((UpdateListCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
