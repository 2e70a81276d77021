/*
 * Keeps the suspended state of CacheRepository.readCache between suspensions: two saved locals,
 * the latest result, and the label that marks the resume point.
 */
package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheReadContinuation extends ContinuationImpl {

   public Object L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final CacheRepository this$0;


   public CacheReadContinuation(CacheRepository repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      // Resumes readCache from the recorded label, with this object as its continuation.
      return this.this$0.readCache(null, this);
   }
}
