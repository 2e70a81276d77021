/*
 * Immutable value pairing a time-shift Duration with a list of EpgSource entries, with field-wise
 * equals, hashCode and toString.
 */
package app.movie;

import java.util.List;
import kotlin.time.Duration;

public final class EpgPreferences {
   // raw duration value
   public final Duration timeShift;
   public final List<EpgSource> sources;

   public EpgPreferences(Duration timeShift, List sources) {
      this.timeShift = timeShift;
      this.sources = sources;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EpgPreferences)) {
         return false;
      } else {
         EpgPreferences that = (EpgPreferences) other;
         return Checks.a(timeShift, that.timeShift) ? (Checks.a(sources, that.sources) ? true : false) : false;
      }
   }

   @Override
   public final int hashCode() {
      // Unlike the other classes, the list hash is the low-order term and the time shift is the
      // one multiplied by 31; both fields are dereferenced, so neither may be null here.
      return sources.hashCode() + (timeShift.hashCode() * 31);
   }

   @Override
   public final String toString() {
      return "EpgPreferences(timeShift=" + timeShift + ", sources=" + sources + ")";
   }
}
