/*
 * Card wrapping one non-null Actor. Two ActorCards are equal when their actors match under
 * Checks.areEqual, and hashCode delegates to the actor so equal cards hash alike.
 */
package card;

import app.data.Actor;
import app.movie.Checks;

public final class ActorCard implements Card {
   public final Actor value;

   public ActorCard(Actor value) {
      // Rejects a null actor up front, which hashCode relies on since it calls the actor's
      // hashCode directly.
      Checks.checkNotNullParameter(value, "value");
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ActorCard)) {
            return false;
         }

         ActorCard that = (ActorCard)other;
         if (!Checks.areEqual(this.value, that.value)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      return "ActorCard(value=" + this.value + ")";
   }
}
