/*
 * Reports an actor-page error by posting an ActionTask of kind 4 that carries the fragment and the
 * throwable through ViewHelpers.postResult. invoke calls create to copy the fragment and error
 * into a fresh instance bound to the given continuation, then runs that instance's body at once.
 * The body never suspends and always returns Unit.
 */
package actor.coroutines;

import app.ui.ViewHelpers;

import app.task.ActionTask;

import app.movie.Checks;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import fr.selleren.atv.scenes.actor.ActorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutinecore.CoroutineScope;

/** Posts an action carrying the fragment and the error. */
@SuppressWarnings({"SameParameterValue", "FieldCanBeLocal"})
public final class ShowErrorCoroutine extends SuspendLambda implements Function2 {
  public final ActorFragment fragment;
  public final Throwable error;

  public ShowErrorCoroutine(
      ActorFragment fragment,
      Throwable error,
      Continuation2 completion) {
    super(2, completion);
    this.fragment = fragment;
    this.error = error;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Checks.throwOnFailure(result);
    Throwable error = this.error;
    ActorFragment fragment = this.fragment;
    // Kind 4 together with the fragment and the error forms the whole payload; nothing else is
    // read here.
    ViewHelpers.postResult(new ActionTask(4, fragment, error));
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation2<Unit> create(
      final Object value,
      final Continuation2<?> completion) {
    // Only the captured fragment and error are carried over; the value argument is ignored.
    return new ShowErrorCoroutine(fragment, error, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // p1 must be a CoroutineScope or the cast throws, although create never reads it.
    return ((ShowErrorCoroutine) create((CoroutineScope) p1, (Continuation2<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
