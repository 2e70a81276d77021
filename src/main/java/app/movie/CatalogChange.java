/*
 * Marker interface with no members, implemented by Reordering and TmdbDetails.
 */
package app.movie;

public interface CatalogChange {
}
