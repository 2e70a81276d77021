/*
 * Holds the resume state for ContentSource.loadItems, which is called again as loadItems(null,
 * this) once a value arrives.
 */
package app.catalog;

import app.movie.Identifier;
import cf.Continuation;
import ef.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ContentSource this$0;
   /**
    * value and request are slots the owner method may fill; nothing in this class reads them.
    */
   public Object value;
   public Identifier request;

   public RequestContinuation(ContentSource owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadItems(null, this);
   }
}
