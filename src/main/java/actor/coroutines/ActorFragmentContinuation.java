/*
 * Resumption state for the fragment's suspending onLoad: it keeps the fragment, a saved fragment,
 * a scope, the last result and a label word, and each resume feeds the result back into onLoad
 * with this object as its continuation.
 */
package actor.coroutines;

import suspending.ContinuationImpl;

import continuations.Continuation2;

import fr.selleren.atv.scenes.actor.ActorFragment;

import coroutinecore.CoroutineScope;

/** Continuation state for the fragment's suspending onLoad. */
@SuppressWarnings({"SameParameterValue"})
public final class ActorFragmentContinuation extends ContinuationImpl {
  public ActorFragment savedFragment;
  public CoroutineScope scope;
  public Object result;
  public int labelBits;
  public final ActorFragment fragment;

  public ActorFragmentContinuation(
      ActorFragment fragment,
      Continuation2 completion) {
    super(completion);
    this.fragment = fragment;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit of labelBits is set before onLoad is entered again with this object, and the
    // resumed value is stored in result.
    this.labelBits |= Integer.MIN_VALUE;
    return fragment.onLoad(null, this);
  }
}
