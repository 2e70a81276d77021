/*
 * VideoFormat fixed to the "ts" extension, so all instances are interchangeable; equality needs
 * the same class, so CustomFormat("ts") is not equal despite an identical hash code.
 */
package app.movie;

public final class TsFormat extends VideoFormat {
   public final String extension;

   public TsFormat() {
      this.extension = "ts";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TsFormat)) {
         return false;
      } else {
         TsFormat that = (TsFormat) other;
         return Checks.a(extension, that.extension) ? true : false;
      }
   }

   @Override
   public final String getExtension() {
      return extension;
   }

   @Override
   public final int hashCode() {
      return extension.hashCode();
   }
}
