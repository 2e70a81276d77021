/*
 * Holds the resume state for RealmMovieRepository.saveMovie, with repository and Movie slots that
 * the owner method may fill.
 */
package app.catalog;

import app.movie.Movie;
import cf.Continuation;
import ef.ContinuationImpl;

public final class TypeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RealmMovieRepository this$0;
   public RealmMovieRepository repository;
   public Movie movie;

   public TypeContinuation(RealmMovieRepository owner, Continuation c) {
      super(c);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      // The delivered value is saved before the label changes, so it is already in result when
      // saveMovie(null, this) runs.
      this.result = input;
      // sign bit marks the next call as a resume of this continuation
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveMovie(null, this);
   }
}
