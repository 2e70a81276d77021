/*
 * Read-only view of a movie's metadata through fifteen getters, which Movie implements by
 * returning its fields. Extensions are left to MovieSource.
 */
package app.movie;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlin.time.Duration;

public interface MovieDetails {
    Identifier getIdentifier();
    Long getTmdbId();
    Description getDescription();
    VodName getName();
    Visibility getVisibility();
    LocalDate getReleaseDate();
    boolean isBadMetaData();
    Identifier getCategory();
    FavoriteStatus getFavoriteStatus();
    Duration getDuration();
    Instant getLastModificationDate();
    String getYoutubeTrailer();
    boolean hasDetails();
    Visual getVisual();
    Double getRatingTenBased();
}
