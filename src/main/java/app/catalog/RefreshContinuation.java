/*
 * Holds the resume state for RealmChannelRepository.getAllPlaylists, which takes only the
 * continuation and is called again with this.
 */
package app.catalog;

import cf.Continuation;
import ef.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   /**
    * stage is a slot for the owner method; this class never reads it.
    */
   public RealmChannelRepository stage;
   public Object result;
   public int label;
   public final RealmChannelRepository owner;

   public RefreshContinuation(RealmChannelRepository owner, Continuation c) {
      super(c);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.getAllPlaylists(this);
   }
}
