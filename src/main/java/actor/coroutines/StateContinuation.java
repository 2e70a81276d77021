/*
 * Resumption state for SuspendWorker.invoke: it stores the value it was resumed with and a label
 * word, then re-enters invoke with itself as the continuation.
 */
package actor.coroutines;

import suspending.ContinuationImpl;

import app.ui.lambdas.SuspendWorker;

import continuations.Continuation2;

/** Continuation state for {@link SuspendWorker#invoke}. */
@SuppressWarnings("SameParameterValue")
public final class StateContinuation extends ContinuationImpl {
  public Object result;
  public int labelBits;
  public final SuspendWorker owner;

  public StateContinuation(
      SuspendWorker owner,
      Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit is set on labelBits before the call, and null is passed as invoke's first
    // argument.
    this.labelBits |= Integer.MIN_VALUE;
    return owner.invoke(null, this);
  }
}
