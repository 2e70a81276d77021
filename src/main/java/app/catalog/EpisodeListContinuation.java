/*
 * Holds the resume state for RealmSeriesRepository.resolveSeries. On resume it records the input,
 * sets the label's sign bit and calls resolveSeries(null, null, this).
 */
package app.catalog;

import app.movie.Identifier;
import app.movie.CatalogChange;
import cf.Continuation;
import ef.ContinuationImpl;

public final class EpisodeListContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * request, descriptor and movie are slots for the owner method; this class never reads them.
    */
   public RealmSeriesRepository request;
   public final RealmSeriesRepository this$0;
   public CatalogChange descriptor;
   public Identifier movie;

   public EpisodeListContinuation(RealmSeriesRepository owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resolveSeries(null, null, this);
   }
}
