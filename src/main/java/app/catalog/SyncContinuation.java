/*
 * Holds the resume state for EpgRepository.refreshEpg, which is called again as refreshEpg(null,
 * this).
 */
package app.catalog;

import app.movie.EpgSource;
import cf.Continuation;
import ef.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EpgRepository this$0;
   public EpgRepository repository;
   /**
    * repository and request are slots for the owner method; this class never reads them.
    */
   public EpgSource request;

   public SyncContinuation(EpgRepository owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshEpg(null, this);
   }
}
