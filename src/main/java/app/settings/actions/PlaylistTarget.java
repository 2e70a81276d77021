/*
 * Enum with the two constants AddPlaylist and Root; it declares no fields or methods of its own.
 */
package app.settings.actions;

public enum PlaylistTarget {
    AddPlaylist,
    Root
}
