/*
 * An immutable value of twelve nullable fields with value semantics: equals and hashCode both walk
 * every field in declaration order, so two instances built from the same data compare equal and
 * can serve as set members or map keys. toString prints each field under labels such as tmdb_id
 * and rating_5based.
 */
package app.model;

import app.movie.Checks;

/** The "info" block of an Xtream get_series_info reply. */
public final class SeriesInfo {
    /**
     * Any field may be null; nothing here fills in defaults, so readers must check each field
     * before use.
     */
    public final Long tmdbId;
    public final String name;
    public final String cover;
    public final String plot;
    public final String releaseDate;
    public final Long lastModified;
    public final Double rating;
    public final Double rating5based;
    public final String movieImage;
    public final String youtubeTrailer;
    public final Integer episodeRunTime;
    public final Long categoryId;

    /**
     * Arguments are taken in field order and stored as given, without any check, so a value absent
     * from the reply simply stays null.
     */
    public SeriesInfo(Long tmdbId, String name, String cover, String plot, String releaseDate, Long lastModified, Double rating, Double rating5based, String movieImage, String youtubeTrailer, Integer episodeRunTime, Long categoryId) {
        this.tmdbId = tmdbId;
        this.name = name;
        this.cover = cover;
        this.plot = plot;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.rating5based = rating5based;
        this.movieImage = movieImage;
        this.youtubeTrailer = youtubeTrailer;
        this.episodeRunTime = episodeRunTime;
        this.categoryId = categoryId;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as the word null, for example name=null.
        return "Info(tmdb_id=" + this.tmdbId + ", name=" + this.name + ", cover=" + this.cover + ", plot=" + this.plot + ", releaseDate=" + this.releaseDate + ", last_modified=" + this.lastModified + ", rating=" + this.rating + ", rating_5based=" + this.rating5based + ", movie_image=" + this.movieImage + ", youtube_trailer=" + this.youtubeTrailer + ", episode_run_time=" + this.episodeRunTime + ", category_id=" + this.categoryId + ")";
    }

    @Override
    public final int hashCode() {
        // A null field adds 0; each step multiplies by 31 before adding the next field's hash, so
        // field order matters and int overflow simply wraps. Example: with only name set to a
        // string of hash h, the result is h times 31 to the power of 10, one factor for each of
        // the ten fields after name.
        int result = (this.tmdbId == null ? 0 : this.tmdbId.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.cover == null ? 0 : this.cover.hashCode());
        result = result * 31 + (this.plot == null ? 0 : this.plot.hashCode());
        result = result * 31 + (this.releaseDate == null ? 0 : this.releaseDate.hashCode());
        result = result * 31 + (this.lastModified == null ? 0 : this.lastModified.hashCode());
        result = result * 31 + (this.rating == null ? 0 : this.rating.hashCode());
        result = result * 31 + (this.rating5based == null ? 0 : this.rating5based.hashCode());
        result = result * 31 + (this.movieImage == null ? 0 : this.movieImage.hashCode());
        result = result * 31 + (this.youtubeTrailer == null ? 0 : this.youtubeTrailer.hashCode());
        result = result * 31 + (this.episodeRunTime == null ? 0 : this.episodeRunTime.hashCode());
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance: equal without comparing any field.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make the comparison
        // one-sided.
        if (!(other instanceof SeriesInfo)) {
            return false;
        }
        SeriesInfo that = (SeriesInfo) other;
        // The same twelve fields that hashCode combines are compared one by one through
        // Checks.areEqual, stopping at the first difference.
        return Checks.areEqual(this.tmdbId, that.tmdbId)
                && Checks.areEqual(this.name, that.name)
                && Checks.areEqual(this.cover, that.cover)
                && Checks.areEqual(this.plot, that.plot)
                && Checks.areEqual(this.releaseDate, that.releaseDate)
                && Checks.areEqual(this.lastModified, that.lastModified)
                && Checks.areEqual(this.rating, that.rating)
                && Checks.areEqual(this.rating5based, that.rating5based)
                && Checks.areEqual(this.movieImage, that.movieImage)
                && Checks.areEqual(this.youtubeTrailer, that.youtubeTrailer)
                && Checks.areEqual(this.episodeRunTime, that.episodeRunTime)
                && Checks.areEqual(this.categoryId, that.categoryId);
    }
}
