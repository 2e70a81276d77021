package app.catalog;

import cf.Continuation;
import ef.ContinuationImpl;
import java.util.ArrayList;

public final class ItemsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ContentSource this$0;
   public ArrayList items;

   public ItemsContinuation(ContentSource owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadAll(null, this);
   }
}
