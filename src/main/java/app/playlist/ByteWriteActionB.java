/*
 * Writes one byte array to a FileOutputStream as a two-argument suspend lambda, with two extra
 * entry points: a constructor that takes no completion, and an invoke with no arguments. The
 * two-argument invoke copies the lambda through create with the supplied completion before it runs
 * the body. The no-argument invoke runs the body on this instance itself. On every path the body
 * writes the whole array once and returns Unit without suspending.
 */
package app.playlist;

import java.io.FileOutputStream;

import app.movie.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ByteWriteActionB extends SuspendLambda implements Function2<Object, Object, Object> {

   public final FileOutputStream stream;
   public final byte[] bytes;


   public ByteWriteActionB(FileOutputStream stream, byte[] bytes, Continuation completion) {
      super(2, completion);
      this.stream = stream;
      this.bytes = bytes;
   }

   // The write as ByteCopyAction runs it, already on the IO dispatcher: no continuation waits on it.
   public ByteWriteActionB(FileOutputStream stream, byte[] bytes) {
      this(stream, bytes, null);
   }

   public final Object invoke() {
      // Makes no copy through create, so it works for an instance built without a completion.
      return invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ByteWriteActionB(this.stream, this.bytes, completion));
   }

   public final Object invoke(Object arg, Object completion) {
      arg = ((ByteWriteActionB)this.create((CoroutineScope)arg, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return arg;
   }

   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         Checks.checkResult(result);
         this.stream.write(this.bytes);
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // A write failure is rethrown as the same exception, so callers see the original
         // IOException.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
