/*
 * Holds the resume state for PlaybackCleaner.deletePlayback and returns that method's finished
 * value wrapped in a Result.
 */
package app.catalog;

import cf.Continuation;
import df.CoroutineSingletons;
import ef.ContinuationImpl;
import ye.Result;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PlaybackCleaner this$0;

   public LoadContinuation(PlaybackCleaner owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      // Only COROUTINE_SUSPENDED comes back unwrapped, so the caller can tell a further suspension
      // from a completed deletePlayback call.
      input = this.this$0.deletePlayback(null, this);
      return input == CoroutineSingletons.COROUTINE_SUSPENDED ? input : new Result(input);
   }
}
