/*
 * Declares an int consumer; andThen rejects a null follow-up, then wraps both in d_2.
 */
package java.util.function;

import j$.util.Objects;
import j$.util.function.d_2;

public interface IntConsumer {
   void accept(int value);

   default IntConsumer andThen(IntConsumer after) {
      Objects.requireNonNull(after);
      return new d_2(this, after);
   }
}
