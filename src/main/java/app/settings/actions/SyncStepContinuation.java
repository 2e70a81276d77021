/*
 * Keeps the state of CloudSyncPage.fetchItems across suspension: two slots for saved locals, the
 * resume result and a label, and on resume it re-enters fetchItems with itself.
 */
package app.settings.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
   /**
    * L$0 and L$1 hold values fetchItems saves before suspending and reads back when it is
    * re-entered.
    */
   public CloudSyncPage L$0;
   public ye.f_2 L$1;
   public Object result;
   public int label;
   public final CloudSyncPage this$0;

   public SyncStepContinuation(CloudSyncPage var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // marks the call as resumed for the suspending function's state machine
      this.label |= Integer.MIN_VALUE;
      // fetchItems gets this continuation, so it resumes from the saved label and locals instead
      // of starting over.
      return this.this$0.fetchItems(this);
   }
}
