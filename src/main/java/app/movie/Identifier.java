package app.movie;

import java.io.Serializable;

public interface Identifier extends Serializable {
   IdentifierFactory Companion = IdentifierFactory.instance;

   String getId();

   IdentifierValue getValue();

   /** The id of the playlist (provider account) the item belongs to. */
   default String getPlaylistId() {
      return getId();
   }

   /** The id of the provider account the item belongs to (the playlist id). */
   default String getAccountId() {
      return getId();
   }
}
