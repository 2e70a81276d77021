/*
 * Card that can report an Identifier, a name and a ContentType.
 */
package card;

import app.movie.ContentType;
import app.movie.Identifier;

public interface Item extends Card {
   Identifier getId();

   String getName();

   ContentType getType();
}
