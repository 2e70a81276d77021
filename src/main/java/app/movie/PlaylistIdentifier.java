/*
 * Identifier pairing a playlist id string with an IdentifierValue; getId returns the playlist id,
 * and equality and hashing use both parts, so the same value under two playlist ids gives two
 * distinct identifiers.
 */
package app.movie;

public final class PlaylistIdentifier implements Identifier {
   public final String playlistId;
   public final IdentifierValue value;

   public PlaylistIdentifier(String playlistId, IdentifierValue value) {
      // Only playlistId goes through Checks.r; value is stored as given, yet hashCode dereferences
      // it.
      Checks.r(playlistId, "playlistId");
      this.playlistId = playlistId;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaylistIdentifier)) {
         return false;
      } else {
         PlaylistIdentifier that = (PlaylistIdentifier) other;
         if (!Checks.a(playlistId, that.playlistId)) {
            return false;
         } else {
            return Checks.a(value, that.value);
         }
      }
   }

   @Override
   public final String getId() {
      return playlistId;
   }

   @Override
   public final IdentifierValue getValue() {
      return value;
   }

   @Override
   public final int hashCode() {
      // For playlist "p" and NumericIdentifierValue(1), this gives 112 * 31 + 1 = 3473.
      return playlistId.hashCode() * 31 + value.hashCode();
   }

   @Override
   public final String toString() {
      return "IdentifierImpl(playlistId=" + playlistId + ", value=" + value + ")";
   }
}
