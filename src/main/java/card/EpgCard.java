/*
 * Value object pairing a Channel with an Epg that implements CardBase directly rather than Card.
 * Equality and hashing both use the two fields, channel first.
 */
package card;

import app.movie.Channel;
import app.movie.Checks;
import app.movie.Epg;

public final class EpgCard implements CardBase {
   public final Channel channel;
   public final Epg epg;

   public EpgCard(Channel channel, Epg epg) {
      this.channel = channel;
      this.epg = epg;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof EpgCard)) {
            return false;
         }

         EpgCard that = (EpgCard)other;
         if (!Checks.areEqual(this.channel, that.channel)) {
            return false;
         }

         if (!Checks.areEqual(this.epg, that.epg)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Example: a channel hash of 2 and an epg hash of 5 give 2*31 + 5 = 67.
      return this.channel.hashCode() * 31 + this.epg.hashCode();
   }

   @Override
   public String toString() {
      return "EpgCard(channel=" + this.channel + ", epg=" + this.epg + ")";
   }
}
