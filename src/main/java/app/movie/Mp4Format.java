/*
 * VideoFormat fixed to the "mp4" extension, so all instances are interchangeable; equality needs
 * the same class, so CustomFormat("mp4") is not equal despite an identical hash code.
 */
package app.movie;

public final class Mp4Format extends VideoFormat {
   public final String extension;

   public Mp4Format() {
      this.extension = "mp4";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Mp4Format)) {
         return false;
      } else {
         Mp4Format that = (Mp4Format) other;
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
