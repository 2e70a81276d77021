/*
 * Immutable StatusFlag holding a favorite boolean together with an Instant, with equals checking
 * the flag first and then the date.
 */
package app.movie;

import kotlinx.datetime.Instant;

public final class FavoriteStatus implements StatusFlag {
   public final boolean favorite;
   public final Instant date;

   public FavoriteStatus(boolean favorite, Instant date) {
      this.favorite = favorite;
      this.date = date;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavoriteStatus)) {
         return false;
      } else {
         FavoriteStatus that = (FavoriteStatus) other;
         if (favorite != that.favorite) {
            return false;
         } else {
            return Checks.a(date, that.date);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The flag adds 1 or 0 times 31 to the date hash, so a favorite entry hashes exactly 31
      // above an unfavorited one with the same date; date must be non-null here.
      return (favorite ? 1 : 0) * 31 + date.hashCode();
   }

   @Override
   public final String toString() {
      return "FavoriteStatus(favorite=" + favorite + ", date=" + date + ")";
   }
}
