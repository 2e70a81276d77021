/*
 * Saved state for a suspended PageLoader.fetchPage call. Its fields keep that call's working
 * values between suspensions, and invokeSuspend records the value it is resumed with and then
 * re-enters fetchPage, passing this object.
 */
package card;

import app.coroutine.Continuation2;
import app.coroutine.internal.ContinuationImpl;
import app.home.HeaderItem;

public final class FetchContinuation extends ContinuationImpl {
   public String categoryId;
   public String channelId;
   public HeaderItem[] items;
   public String locale;
   public int pageCount;
   public int pageIndex;
   public String pageToken;
   public Object result;
   public HeaderItem[] sections;
   public int stateFlags;

   public FetchContinuation(Continuation2 $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flag the continuation as resumed before re-entering the suspend function
      this.stateFlags |= Integer.MIN_VALUE;
      // fetchPage gets null as its loader and this continuation to restore its state from.
      return PageLoader.fetchPage((CardLoader)null, this);
   }
}
