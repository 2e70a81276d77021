/*
 * Immutable Group with an id, a name and a creation Instant, giving field-wise equals, hashCode
 * and toString.
 */
package app.movie;

import kotlinx.datetime.Instant;

public final class UserGroup implements Group {
   public final String id;
   public final String name;
   public final Instant creationDate;

   public UserGroup(String id, String name, Instant creationDate) {
      // Checks.r is applied to id and name before any field is set; creationDate is not passed to
      // it, though hashCode dereferences it.
      Checks.r(id, "id");
      Checks.r(name, "name");
      this.id = id;
      this.name = name;
      this.creationDate = creationDate;
   }

   @Override
   public final int hashCode() {
      // The hash is (id * 31 + name) * 31 + creationDate, where each term is that field's
      // hashCode.
      return (id.hashCode() * 31 + name.hashCode()) * 31 + creationDate.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserGroup)) {
         return false;
      } else {
         UserGroup that = (UserGroup) other;
         if (!Checks.a(id, that.id)) {
            return false;
         } else if (!Checks.a(name, that.name)) {
            return false;
         } else {
            return Checks.a(creationDate, that.creationDate);
         }
      }
   }

   @Override
   public final String toString() {
      return "UserGroup(id=" + id + ", name=" + name + ", creationDate=" + creationDate + ")";
   }
}
