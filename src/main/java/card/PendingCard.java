/*
 * Item card for content with an optional Episode and Playback, a required identifier, content type
 * and name, plus an optional cover. Getters expose the required fields through Item. equals and
 * hashCode cover all six fields, and a null optional field counts as hash 0.
 */
package card;

import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Episode;
import app.movie.Identifier;
import app.movie.Playback;

public final class PendingCard implements Item {
   public final Episode episode;
   public final Playback playback;
   public final Identifier cardId;
   public final ContentType cardType;
   public final String cover;
   public final String name;

   public PendingCard(Episode episode, Playback playback, Identifier id, ContentType type, String cover, String name) {
      // id, type and name are required; episode, playback and cover may be null.
      Checks.checkNotNullParameter(id, "id");
      Checks.checkNotNullParameter(type, "type");
      Checks.checkNotNullParameter(name, "name");
      this.episode = episode;
      this.playback = playback;
      this.cardId = id;
      this.cardType = type;
      this.cover = cover;
      this.name = name;
   }

   @Override
   public Identifier getId() {
      // The Item id is stored in the field cardId.
      return this.cardId;
   }

   @Override
   public ContentType getType() {
      return this.cardType;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PendingCard)) {
            return false;
         }

         PendingCard that = (PendingCard)other;
         if (!Checks.areEqual(this.episode, that.episode)) {
            return false;
         }

         if (!Checks.areEqual(this.playback, that.playback)) {
            return false;
         }

         if (!Checks.areEqual(this.cardId, that.cardId)) {
            return false;
         }

         // ContentType is an enum, so an identity comparison matches equal constants.
         if (this.cardType != that.cardType) {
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
      // Each nullable field contributes 0 when absent, so a null episode hashes the same as one
      // whose hash is 0. Equals still tells the two apart.
      Episode episode = this.episode;
      int hash;
      if (episode == null) {
         hash = 0;
      } else {
         hash = episode.hashCode();
      }

      int result = hash * 31;
      Playback playback = this.playback;
      if (playback == null) {
         hash = 0;
      } else {
         hash = playback.hashCode();
      }

      result = (result + hash) * 31;
      result = (result + this.cardId.hashCode()) * 31;
      result = (result + this.cardType.hashCode()) * 31;
      String cover = this.cover;
      if (cover == null) {
         hash = 0;
      } else {
         hash = cover.hashCode();
      }

      // Worked case with episode, playback and cover all null: the result reduces to idHash*29791
      // + typeHash*961 + nameHash, in wrapping int arithmetic.
      return (result + hash) * 31 + this.name.hashCode();
   }

   @Override
   public String toString() {
      return "PendingCard(episode=" + this.episode + ", playback=" + this.playback + ", id=" + this.cardId + ", type=" + this.cardType + ", cover=" + this.cover + ", name=" + this.name + ")";
   }
}
