/*
 * Keeps the suspended state of RealmModel.loadSeries between suspensions. It saves the model, a
 * provider account, provider data, a list, a ContentType array, a single ContentType, two ints,
 * the latest result, and the label that marks the resume point.
 */
package app.playlist;

import java.util.List;

import app.movie.ContentType;
import app.movie.ProviderAccount;
import app.movie.ProviderData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSeriesContinuation extends ContinuationImpl {

   public int label;
   public RealmModel L$0;
   public ProviderAccount L$1;
   public ProviderData L$2;
   public List L$3;
   public ContentType[] L$4;
   public ContentType L$5;
   public int I$0;
   public int I$1;
   public Object result;
   public final RealmModel this$0;


   public LoadSeriesContinuation(RealmModel model, Continuation completion) {
      super(completion);
      this.this$0 = model;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      // Resumes loadSeries from the recorded label, with this object as its continuation.
      return this.this$0.loadSeries(null, this);
   }
}
