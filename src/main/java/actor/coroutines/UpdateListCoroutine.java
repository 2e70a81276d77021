package actor.coroutines;

import app.movie.Checks;

import continuations.Continuation2;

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
  public final List list;

  public final ActorFragment fragment;

  public UpdateListCoroutine(
      ActorFragment fragment,
      List list,
      Continuation2 completion) {
    super(2, completion);
    this.fragment = fragment;
    this.list = list;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Checks.throwOnFailure(result);
    fragment.items.submitList(list, null);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation2<Unit> create(
      final Object value,
      final Continuation2<?> completion) {
    return new UpdateListCoroutine(fragment, list, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((UpdateListCoroutine) create((CoroutineScope) p1, (Continuation2<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
