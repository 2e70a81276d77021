/*
 * Fixed system group kinds: favorites, recently watched, recently added.
 */
package app.movie;

public enum SystemGroupKind {
    Favorites,
    RecentlyWatched,
    RecentlyAdded
}
