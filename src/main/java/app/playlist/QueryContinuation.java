/*
 * Keeps the suspended state of ArchiveRepository.query between suspensions: a saved local, an
 * Identifier, the latest result, and the label that marks the resume point.
 */
package app.playlist;

import app.movie.Identifier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {

   public Object L$0;
   public Identifier L$1;
   public Object result;
   public int label;
   public final ArchiveRepository this$0;


   public QueryContinuation(ArchiveRepository repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      // Re-enters query with this object, so execution continues from the recorded label.
      return this.this$0.query(null, this);
   }
}
