/*
 * Base of the two identifier value kinds; its final toString prints the text as is or the number
 * in decimal.
 */
package app.movie;

import java.io.Serializable;

public abstract class IdentifierValue implements Serializable {
   @Override
   public final String toString() {
      String text;
      if (this instanceof StringIdentifierValue) {
         text = ((StringIdentifierValue)this).value;
      } else {
         if (!(this instanceof NumericIdentifierValue)) {
            // Any other subclass reaches this throw, since toString is final and cannot be
            // overridden.
            throw new kotlin.NoWhenBranchMatchedException();
         }

         text = String.valueOf(((NumericIdentifierValue)this).value);
      }

      return text;
   }
}
