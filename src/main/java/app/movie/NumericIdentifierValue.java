/*
 * Identifier value holding a long, equal to another only when both are NumericIdentifierValue with
 * the same number.
 */
package app.movie;

public final class NumericIdentifierValue extends IdentifierValue {
   public final long value;

   public NumericIdentifierValue(long value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NumericIdentifierValue)) {
         return false;
      } else {
         NumericIdentifierValue that = (NumericIdentifierValue) other;
         return value == that.value ? true : false;
      }
   }

   @Override
   public final int hashCode() {
      var bits = value;
      // Folds the high 32 bits into the low ones: 5 hashes to 5, and -1 gives 0xFFFFFFFF00000000,
      // which casts to the int 0.
      return bits != 0L ? (int)(bits ^ bits >>> 32) : 0;
   }
}
