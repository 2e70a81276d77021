/*
 * Immutable holder of three nullable strings (cover, backdrop and logo), with field-wise equals,
 * hashCode and toString.
 */
package app.movie;

public final class Visual {
   public final String cover;
   public final String backdrop;
   public final String logo;

   public Visual(String cover, String backdrop, String logo) {
      this.cover = cover;
      this.backdrop = backdrop;
      this.logo = logo;
   }

   /**
    * Takes cover and backdrop from the arguments and only logo from visual, so visual must be
    * non-null while the new values may be null.
    */
   public static Visual withCoverAndBackdrop(Visual visual, String cover, String backdrop) {
      return new Visual(cover, backdrop, visual.logo);
   }

   @Override
   public final String toString() {
      var text = "Visual(cover=" + cover + ", backdrop=" + backdrop + ", logo=" + logo + ")";
      return text;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Visual)) {
         return false;
      } else {
         Visual that = (Visual) other;
         if (!Checks.a(cover, that.cover)) {
            return false;
         } else if (!Checks.a(backdrop, that.backdrop)) {
            return false;
         } else {
            return Checks.a(logo, that.logo);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Every field counts as 0 when null, so new Visual(null, null, null) hashes to 0, and a
      // Visual with only a logo hashes to logo.hashCode().
      return ((cover == null ? 0 : cover.hashCode()) * 31 + (backdrop == null ? 0 : backdrop.hashCode())) * 31 + (logo == null ? 0 : logo.hashCode());
   }
}
