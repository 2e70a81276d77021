/*
 * Named, numbered list whose contents arrive as a Flow. The name and id are exposed through
 * IdentifiedItem, and equality and hashing cover all three fields.
 */
package card;

import kotlinx.coroutines.flow.Flow;
import app.movie.Checks;

public final class FlowedList implements IdentifiedItem {
   public final Flow items;
   public final String name;
   public final long id;

   public FlowedList(Flow items, String name, long id) {
      // Only name must be non-null; items is stored without a check.
      Checks.checkNotNullParameter(name, "name");
      this.items = items;
      this.name = name;
      this.id = id;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public long getId() {
      return this.id;
   }

   @Override
   public int hashCode() {
      // The long id is folded to an int by XOR of its high and low halves: id 5 gives 5, and id
      // 2^32 gives 1. This is then added after the name and items terms.
      return (this.name.hashCode() + this.items.hashCode() * 31) * 31 + (int)(this.id ^ this.id >>> 32);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FlowedList)) {
            return false;
         }

         FlowedList that = (FlowedList)other;
         if (!Checks.areEqual(this.items, that.items)) {
            return false;
         }

         if (!Checks.areEqual(this.name, that.name)) {
            return false;
         }

         if (this.id != that.id) {
            return false;
         }
      }

      return true;
   }

   @Override
   public String toString() {
      return "Flowed(items=" + this.items + ", name=" + this.name + ", id=" + this.id + ")";
   }
}
