/*
 * Combines five interfaces and adds a purchase call taking an Identifier.
 */
package app.data;

import app.movie.Identifier;

public interface StoreClient extends ContentSource2, Syncable, Loadable, Mapper, CloudRepository {
    Object purchase(Identifier identifier, ContentRowView continuation);
}
