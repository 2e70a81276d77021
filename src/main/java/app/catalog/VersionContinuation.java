/*
 * Holds the resume state for PlaylistRepo.savePlaylist, with ProviderAccount and repository slots
 * that the owner method may fill.
 */
package app.catalog;

import app.movie.ProviderAccount;
import cf.Continuation;
import ef.ContinuationImpl;

public final class VersionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PlaylistRepo this$0;
   public ProviderAccount account;
   public PlaylistRepo repository;

   public VersionContinuation(PlaylistRepo owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      // For example, a label of 2 becomes -2147483646 after the OR, and savePlaylist(null, this)
      // is then called.
      return this.this$0.savePlaylist(null, this);
   }
}
