/*
 * The three provider kinds Tmdb, Xtream and OneStream, each usable as a ProviderTag.
 */
package app.data;

public enum Provider2 implements ProviderTag {
    Tmdb,
    Xtream,
    OneStream
}
