/*
 * Four constants naming the sections of the user's library.
 */
package app.data;

public enum LibrarySection {
    Favorites,
    Playlist,
    Playback,
    Groups
}
