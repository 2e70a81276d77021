/*
 * Card for a Channel together with a replay flag, built on ReplayCard. Equality and hashing use
 * both the channel and the flag, and only another RegularCard can be equal.
 */
package card;

import app.movie.Channel;
import app.movie.Checks;

public final class RegularCard extends ReplayCard implements CardBase {
   public final Channel value;
   public final boolean isReplayCard;

   public RegularCard(Channel value, boolean isReplayCard) {
      // Java requires the superclass constructor to run first, so ReplayCard receives the
      // arguments before the null check below.
      super(value, isReplayCard);
      Checks.checkNotNullParameter(value, "value");
      this.value = value;
      this.isReplayCard = isReplayCard;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RegularCard)) {
            return false;
         }

         RegularCard that = (RegularCard)other;
         if (!Checks.areEqual(this.value, that.value)) {
            return false;
         }

         if (this.isReplayCard != that.isReplayCard) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int valueHash = this.value.hashCode();
      // The flag contributes 1 or 0, so the replay card and the plain card of one channel hash
      // exactly 1 apart.
      int replayHash = this.isReplayCard ? 1 : 0;
      return valueHash * 31 + replayHash;
   }

   @Override
   public String toString() {
      return "RegularCard(value=" + this.value + ", isReplayCard=" + this.isReplayCard + ")";
   }
}
