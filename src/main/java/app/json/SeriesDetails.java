/*
 * Holds one series' info block as fifteen immutable public fields and gives it value semantics.
 * The constructor takes every field in declaration order and stores it as given, with no checks,
 * so any field may be null. The methods equals, hashCode and toString each walk the same fifteen
 * fields in that same order. A new field must be added to the constructor and to all three of
 * them, or they stop agreeing.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.List;

/** The "info" block of a OneStream content/series/{id} reply. */
public final class SeriesDetails {
    public final String name;
    public final String cover;
    public final String youtubeTrailer;
    public final String genre;
    public final String releaseDate;
    public final String plot;
    public final String cast;
    public final Double rating;
    public final Double rating5Based;
    public final String director;
    /**
     * A raw List with no declared element type, since the backdrop can arrive as a list of
     * addresses.
     */
    public final List backdropPath;
    public final String lastModified;
    public final Integer episodeRunTime;
    /**
     * Also a raw List, so its element type is not checked here.
     */
    public final List categories;
    public final Long tmdbId;

    /**
     * Each argument is assigned directly, so the lists stay shared with the caller rather than
     * copied.
     */
    public SeriesDetails(String name, String cover, String youtubeTrailer, String genre, String releaseDate, String plot, String cast, Double rating, Double rating5Based, String director, List backdropPath, String lastModified, Integer episodeRunTime, List categories, Long tmdbId) {
        this.name = name;
        this.cover = cover;
        this.youtubeTrailer = youtubeTrailer;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.rating5Based = rating5Based;
        this.director = director;
        this.backdropPath = backdropPath;
        this.lastModified = lastModified;
        this.episodeRunTime = episodeRunTime;
        this.categories = categories;
        this.tmdbId = tmdbId;
    }

    @Override
    public final String toString() {
        // Labels use snake_case names and the prefix SeriesInfo, not the field or class names, so
        // log text differs from the Java members.
        return "SeriesInfo(name=" + this.name + ", cover=" + this.cover + ", youtube_trailer=" + this.youtubeTrailer + ", genre=" + this.genre + ", release_date=" + this.releaseDate + ", plot=" + this.plot + ", cast=" + this.cast + ", rating=" + this.rating + ", rating_5based=" + this.rating5Based + ", director=" + this.director + ", backdrop_path=" + this.backdropPath + ", last_modified=" + this.lastModified + ", episode_run_time=" + this.episodeRunTime + ", categories=" + this.categories + ", tmdb_id=" + this.tmdbId + ")";
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0, and each later step multiplies by 31 and adds the next field's
        // hash, wrapping on int overflow. For example, a name hashing to 97 with every other field
        // null gives 97 times 31 to the fourteenth power, wrapped to int, while all fields null
        // give 0.
        int result = (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.cover == null ? 0 : this.cover.hashCode());
        result = result * 31 + (this.youtubeTrailer == null ? 0 : this.youtubeTrailer.hashCode());
        result = result * 31 + (this.genre == null ? 0 : this.genre.hashCode());
        result = result * 31 + (this.releaseDate == null ? 0 : this.releaseDate.hashCode());
        result = result * 31 + (this.plot == null ? 0 : this.plot.hashCode());
        result = result * 31 + (this.cast == null ? 0 : this.cast.hashCode());
        result = result * 31 + (this.rating == null ? 0 : this.rating.hashCode());
        result = result * 31 + (this.rating5Based == null ? 0 : this.rating5Based.hashCode());
        result = result * 31 + (this.director == null ? 0 : this.director.hashCode());
        result = result * 31 + (this.backdropPath == null ? 0 : this.backdropPath.hashCode());
        result = result * 31 + (this.lastModified == null ? 0 : this.lastModified.hashCode());
        result = result * 31 + (this.episodeRunTime == null ? 0 : this.episodeRunTime.hashCode());
        result = result * 31 + (this.categories == null ? 0 : this.categories.hashCode());
        result = result * 31 + (this.tmdbId == null ? 0 : this.tmdbId.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for a null reference.
        if (!(other instanceof SeriesDetails)) {
            return false;
        }
        SeriesDetails that = (SeriesDetails) other;
        // Compares the fields in declaration order and stops at the first one that differs.
        return areEqual(this.name, that.name)
                && areEqual(this.cover, that.cover)
                && areEqual(this.youtubeTrailer, that.youtubeTrailer)
                && areEqual(this.genre, that.genre)
                && areEqual(this.releaseDate, that.releaseDate)
                && areEqual(this.plot, that.plot)
                && areEqual(this.cast, that.cast)
                && areEqual(this.rating, that.rating)
                && areEqual(this.rating5Based, that.rating5Based)
                && areEqual(this.director, that.director)
                && areEqual(this.backdropPath, that.backdropPath)
                && areEqual(this.lastModified, that.lastModified)
                && areEqual(this.episodeRunTime, that.episodeRunTime)
                && areEqual(this.categories, that.categories)
                && areEqual(this.tmdbId, that.tmdbId);
    }
}
