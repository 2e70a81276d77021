/*
 * Holds the resume state for ContentSource.select, which is called again as select(null, null,
 * this).
 */
package app.catalog;

import app.movie.Identifier;
import cf.Continuation;
import ef.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ContentSource this$0;
   /**
    * movie and series are slots for the owner method; nothing in this class reads them.
    */
   public Identifier movie;
   public ContentSource series;

   public UpdateContinuation(ContentSource owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.select(null, null, this);
   }
}
