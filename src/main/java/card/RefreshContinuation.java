/*
 * Saved state for a suspended PageLoader.refreshPage call. Its fields hold that call's working
 * values between suspensions, and invokeSuspend stores the resumed value and re-enters
 * refreshPage, passing this object.
 */
package card;

import app.coroutine.Continuation2;
import app.coroutine.internal.ContinuationImpl;
import app.home.HeaderItem;

public final class RefreshContinuation extends ContinuationImpl {
   public Object first;
   public HeaderItem[] items;
   public int pageIndex;
   public String pageToken;
   public Object result;
   public HeaderItem[] sections;
   public Object second;
   public Object third;
   public Object fourth;
   public int stateFlags;

   public RefreshContinuation(Continuation2 $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flag the continuation as resumed before re-entering the suspend function
      this.stateFlags |= Integer.MIN_VALUE;
      // refreshPage is called with a null loader and restores its progress from this continuation.
      return PageLoader.refreshPage((CardLoader)null, this);
   }
}
