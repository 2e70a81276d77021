/*
 * Identifier value holding text, such as IdentifierFactory.parse builds for "1S_" tails; equality
 * and hash come from the string alone.
 */
package app.movie;

public final class StringIdentifierValue extends IdentifierValue {
   public final String value;

   public StringIdentifierValue(String stringValue) {
      Checks.r(stringValue, "stringValue");
      value = stringValue;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringIdentifierValue)) {
         return false;
      } else {
         StringIdentifierValue that = (StringIdentifierValue) other;
         // StringIdentifierValue("7") and NumericIdentifierValue(7) both print "7" through the
         // inherited toString, yet they are never equal.
         return Checks.a(value, that.value) ? true : false;
      }
   }

   @Override
   public final int hashCode() {
      return value.hashCode();
   }
}
