/*
 * Holds the resume state for EpgRepository.syncChannels. The owner is fixed in the constructor,
 * and invokeSuspend calls syncChannels again with a null first argument and this object.
 */
package app.catalog;

import app.movie.EpgSource;
import cf.Continuation;
import ef.ContinuationImpl;

public final class ChannelSyncContinuation extends ContinuationImpl {
   /**
    * item and stage are spare slots for the owner method; nothing in this class reads them.
    */
   public EpgRepository item;
   public EpgSource stage;
   public Object result;
   public int label;
   public final EpgRepository owner;

   public ChannelSyncContinuation(EpgRepository owner, Continuation c) {
      super(c);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.syncChannels(null, this);
   }
}
