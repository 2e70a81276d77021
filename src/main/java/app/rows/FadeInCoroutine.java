/*
 * Animates a grid row's root view to a stored alpha. invoke calls create to copy the holder and
 * alpha into a fresh instance under the new continuation, then runs its body, which starts a
 * ViewPropertyAnimator and returns Unit without waiting.
 */
package app.rows;

import android.view.View;

import app.movie.Checks;

import app.ui.binding.HorizontalGridBaseBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Animates the row root to the given alpha. */
@SuppressWarnings({"SameParameterValue", "FieldCanBeLocal"})
public final class FadeInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BaseGridViewHolder viewHolder;
  // Target alpha, where 0 is transparent and 1 is opaque.
  public final float alpha;

  public FadeInCoroutine(
      BaseGridViewHolder viewHolder,
      float alpha,
      Continuation completion) {
    super(2, completion);
    this.viewHolder = viewHolder;
    this.alpha = alpha;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Checks.throwOnFailure(result);
    // The holder's binding is cast to HorizontalGridBaseBinding to reach the root that
    // BaseGridViewHolder made transparent.
    View root = ((HorizontalGridBaseBinding)viewHolder.binding).root;
    float alpha = this.alpha;
    // start() returns at once, so the coroutine finishes while the animation still runs.
    root.animate().alpha(alpha).start();
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(
      final Object value,
      final Continuation<?> completion) {
    return new FadeInCoroutine(viewHolder, alpha, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // p1 must be a CoroutineScope; the copy keeps this instance's holder and alpha.
    return ((FadeInCoroutine)create((CoroutineScope)p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
  }
}
