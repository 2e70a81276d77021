/*
 * VideoFormat fixed to the "mkv" extension, so all instances are interchangeable; equality needs
 * the same class, so CustomFormat("mkv") is not equal despite an identical hash code.
 */
package app.movie;

public final class MkvFormat extends VideoFormat {
   public final String extension;

   public MkvFormat() {
      this.extension = "mkv";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MkvFormat)) {
         return false;
      } else {
         MkvFormat that = (MkvFormat) other;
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
