/*
 * Keeps the suspended state of CacheRepository.writeFile between suspensions: the target file and
 * its output stream, the latest result, and the label that marks the resume point.
 */
package app.playlist;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {

   public File L$0;
   public FileOutputStream L$1;
   public Object result;
   public int label;
   public final CacheRepository this$0;


   public FileWriteContinuation(CacheRepository repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      // Re-enters writeFile with this object, so execution continues from the recorded label.
      return this.this$0.writeFile(null, this);
   }
}
