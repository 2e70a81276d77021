/*
 * Holds the resume state for RealmChannelRepository.loadChannelList. When a value is delivered, it
 * records that value, flags the label and calls loadChannelList again with null and this
 * continuation.
 */
package app.catalog;

import app.movie.ProviderAccount;
import cf.Continuation;
import ef.ContinuationImpl;
import java.util.List;

public final class BatchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RealmChannelRepository this$0;
   public RealmChannelRepository repository;
   public ProviderAccount account;
   /**
    * repository, account and items are slots the owner method may fill; this class never reads
    * them.
    */
   public List items;

   public BatchContinuation(RealmChannelRepository owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadChannelList(null, this);
   }
}
