/*
 * Kinds of catalog content: series, movies and live channels.
 */
package app.movie;

public enum ContentType {
    Series,
    Movies,
    Live
}
