/*
 * Holds the resume state for RealmMovieRepository.select. invokeSuspend saves the delivered value,
 * flags the label and calls select with two nulls and this continuation.
 */
package app.catalog;

import app.movie.Identifier;
import cf.Continuation;
import ef.ContinuationImpl;

public final class ChannelSyncStepContinuation extends ContinuationImpl {
   public RealmMovieRepository stage;
   public Identifier request;
   public Object result;
   public int label;
   public final RealmMovieRepository owner;

   /**
    * The caller's continuation goes to the base class, and the repository goes to owner, which
    * every resume calls.
    */
   public ChannelSyncStepContinuation(RealmMovieRepository owner, Continuation c) {
      super(c);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.select(null, null, this);
   }
}
