/*
 * Holds the resume state for RealmSeriesRepository.saveSeries, with a Series slot and a repository
 * slot that the owner method may fill.
 */
package app.catalog;

import app.movie.Series;
import cf.Continuation;
import ef.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
   public RealmSeriesRepository stage;
   public Series item;
   public Object result;
   public int label;
   public final RealmSeriesRepository owner;

   public ProfileContinuation(RealmSeriesRepository owner, Continuation c) {
      super(c);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label = this.label | Integer.MIN_VALUE;
      // Returns whatever saveSeries yields, including a fresh suspension marker.
      return this.owner.saveSeries(null, this);
   }
}
