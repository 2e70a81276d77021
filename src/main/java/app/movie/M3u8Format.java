/*
 * VideoFormat fixed to the "m3u8" extension: every instance is equal to every other and shares one
 * hash code, but equals requires this exact class, so CustomFormat("m3u8") never matches.
 */
package app.movie;

public final class M3u8Format extends VideoFormat {
   public final String extension;

   public M3u8Format() {
      this.extension = "m3u8";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof M3u8Format)) {
         return false;
      } else {
         M3u8Format that = (M3u8Format) other;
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
