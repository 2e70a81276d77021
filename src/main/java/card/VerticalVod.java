/*
 * Item card holding an identifier, a content type, an optional cover string and a name. It has
 * value equality over all four fields and a matching hash.
 */
package card;

import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Identifier;

public final class VerticalVod implements Item {
   public final Identifier id;
   public final ContentType type;
   public final String cover;
   public final String name;

   public VerticalVod(Identifier id, ContentType type, String cover, String name) {
      // cover is the only field allowed to be null.
      Checks.checkNotNullParameter(id, "id");
      Checks.checkNotNullParameter(type, "type");
      Checks.checkNotNullParameter(name, "name");
      this.id = id;
      this.type = type;
      this.cover = cover;
      this.name = name;
   }

   @Override
   public Identifier getId() {
      return this.id;
   }

   @Override
   public ContentType getType() {
      return this.type;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Any object that is not a VerticalVod, including null, is unequal.
         if (!(other instanceof VerticalVod)) {
            return false;
         }

         VerticalVod that = (VerticalVod)other;
         if (!Checks.areEqual(this.id, that.id)) {
            return false;
         }

         // Enum constants compare by identity.
         if (this.type != that.type) {
            return false;
         }

         if (!Checks.areEqual(this.cover, that.cover)) {
            return false;
         }

         if (!Checks.areEqual(this.name, that.name)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Expanded, the hash is idHash*29791 + typeHash*961 + coverHash*31 + nameHash in wrapping
      // int arithmetic, where a null cover counts as 0.
      int result = (this.id.hashCode() * 31 + this.type.hashCode()) * 31;
      String cover = this.cover;
      int coverHash;
      if (cover == null) {
         coverHash = 0;
      } else {
         coverHash = cover.hashCode();
      }

      return (result + coverHash) * 31 + this.name.hashCode();
   }

   @Override
   public String toString() {
      return "VerticalVod(id=" + this.id + ", type=" + this.type + ", cover=" + this.cover + ", name=" + this.name + ")";
   }
}
