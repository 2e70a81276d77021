/*
 * Item card that carries a position index along with identifier, content type, optional cover and
 * name. The index takes part in equality and hashing, so the same title at two positions gives two
 * distinct cards.
 */
package card;

import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Identifier;
import app.util.CommonUtils;

public final class RankedCard implements Item {
   public final int index;
   public final Identifier id;
   public final ContentType type;
   public final String cover;
   public final String name;

   public RankedCard(int index, Identifier id, ContentType type, String cover, String name) {
      // id, type and name must be non-null; cover may be null, and index can be any int.
      Checks.checkNotNullParameter(id, "id");
      Checks.checkNotNullParameter(type, "type");
      Checks.checkNotNullParameter(name, "name");
      this.index = index;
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
   public String toString() {
      StringBuilder builder = new StringBuilder("RankedCard(index=").append(this.index).append(", id=").append(this.id).append(", type=").append(this.type).append(", cover=").append(this.cover).append(", name=");
      // The name and closing parenthesis are handed to CommonUtils.appendTwoStrings to finish the
      // text.
      return CommonUtils.appendTwoStrings(builder, this.name, ")");
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RankedCard)) {
            return false;
         }

         RankedCard that = (RankedCard)other;
         if (this.index != that.index) {
            return false;
         }

         if (!Checks.areEqual(this.id, that.id)) {
            return false;
         }

         // ContentType is an enum, so == matches equal constants.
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
      // The index seeds the hash unscaled. With index 2 and a null cover the result is 1847042 +
      // idHash*29791 + typeHash*961 + nameHash, wrapping on overflow.
      int result = this.index;
      result = (result * 31 + this.id.hashCode()) * 31;
      result = (result + this.type.hashCode()) * 31;
      String cover = this.cover;
      int coverHash;
      if (cover == null) {
         coverHash = 0;
      } else {
         coverHash = cover.hashCode();
      }

      return (result + coverHash) * 31 + this.name.hashCode();
   }
}
