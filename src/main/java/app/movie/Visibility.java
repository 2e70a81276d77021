/*
 * Immutable StatusFlag pairing a visible boolean with an Instant, shaped like FavoriteStatus:
 * equals checks the flag first, then the date.
 */
package app.movie;

import kotlinx.datetime.Instant;

public final class Visibility implements StatusFlag {
   public final boolean visible;
   public final Instant date;

   public Visibility(boolean visible, Instant date) {
      this.visible = visible;
      this.date = date;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Visibility)) {
         return false;
      } else {
         Visibility that = (Visibility) other;
         if (visible != that.visible) {
            return false;
         } else {
            return Checks.a(date, that.date);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A visible entry hashes exactly 31 above a hidden one with the same date; date must be
      // non-null here.
      return (visible ? 1 : 0) * 31 + date.hashCode();
   }

   @Override
   public final String toString() {
      return "Visibility(visible=" + visible + ", date=" + date + ")";
   }
}
