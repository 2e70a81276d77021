/*
 * Keeps the suspended state of PlaylistRepository.fetchState between suspensions: a saved local, a
 * StreamInfo, the latest result, and the label that marks the resume point.
 */
package app.playlist;

import app.data.StreamInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFetchContinuation extends ContinuationImpl {

   public Object L$0;
   public StreamInfo L$1;
   public Object result;
   public int label;
   public final PlaylistRepository this$0;


   public StateFetchContinuation(PlaylistRepository repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchState with this object, so execution continues from the recorded label.
      return this.this$0.fetchState(null, this);
   }
}
