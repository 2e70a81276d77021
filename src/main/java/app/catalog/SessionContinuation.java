/*
 * Holds the resume state for CaseCollector.emit, with slots for a FlowCollector and a work
 * continuation.
 */
package app.catalog;

import bi.FlowCollector;
import cf.Continuation;
import ef.ContinuationImpl;
import app.search.CaseCollector;
import se.DoWorkContinuation;

public final class SessionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CaseCollector this$0;
   public FlowCollector channel;
   public DoWorkContinuation session;

   public SessionContinuation(CaseCollector owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      // emit is called again with a null value and this continuation; its return value, including
      // a suspension marker, goes back as is.
      return this.this$0.emit(null, this);
   }
}
