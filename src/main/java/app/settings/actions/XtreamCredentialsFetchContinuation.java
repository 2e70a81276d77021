/*
 * Resumes the validateAndSave step of a credentials page: on each resume it stores the result,
 * flags the label and calls validateAndSave with false and itself. The suspension marker is
 * returned as it is, and any other value is wrapped in ye.l_2 before being returned.
 */
package app.settings.actions;

import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XtreamCredentialsFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final XtreamCredentialsPage this$0;

   public XtreamCredentialsFetchContinuation(XtreamCredentialsPage var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // marks the call as resumed for the suspending function's state machine
      this.label |= Integer.MIN_VALUE;
      // false is passed on every resume; only the continuation differs between calls.
      Object value = XtreamCredentialsPage.access$validateAndSave(this.this$0, false, this);
      // The marker must go back unwrapped so the caller knows to wait for the next resume instead
      // of treating it as a result.
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new ye.l_2(value);
      }
   }
}
