package app.catalog;

import cf.Continuation;
import ef.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RealmMovieRepository this$0;

   public CountContinuation(RealmMovieRepository owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadItemsPage(null, 0, this);
   }
}
