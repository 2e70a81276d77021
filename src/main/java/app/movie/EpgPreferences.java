package app.movie;

import java.util.List;
import wh.b_2;

public final class EpgPreferences {
   // raw duration value
   public final long timeShift;
   public final List sources;

   public EpgPreferences(long timeShift, List sources) {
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
         return b_2.g(timeShift, that.timeShift) ? (Checks.a(sources, that.sources) ? true : false) : false;
      }
   }

   @Override
   public final int hashCode() {
      return sources.hashCode() + (b_2.m(timeShift) * 31);
   }

   @Override
   public final String toString() {
      return "EpgPreferences(timeShift=" + b_2.u(timeShift) + ", sources=" + sources + ")";
   }
}
