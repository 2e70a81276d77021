/*
 * A VideoFormat whose extension is supplied by the caller, unlike the fixed-extension formats;
 * equality and hashing use only that extension string.
 */
package app.movie;

public final class CustomFormat extends VideoFormat {
   public final String extension;

   public CustomFormat(String extension) {
      this.extension = extension;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomFormat)) {
         return false;
      } else {
         CustomFormat that = (CustomFormat) other;
         return Checks.a(extension, that.extension) ? true : false;
      }
   }

   @Override
   public final String getExtension() {
      return extension;
   }

   @Override
   public final int hashCode() {
      // Needs a non-null extension; a CustomFormat("mp4") hashes like Mp4Format yet is never equal
      // to it, because equals requires the exact class.
      return extension.hashCode();
   }
}
