/*
 * Models a series listing with thirteen nullable fields: name, id, cover, plot, release-date text,
 * last-modified time, two ratings, backdrop, trailer, episode run time, category id and external
 * id. Every field enters both equality and hashing, lastModified included, so the same series
 * fetched before and after an update carries a different value. A field added to the class must go
 * into both equals and hashCode for equal objects to keep hashing alike.
 */
package app.model;

import app.movie.Checks;

public final class Series {
    public final String name;
    public final Long seriesId;
    public final String cover;
    public final String plot;
    public final String releaseDate;
    public final Long lastModified;
    /**
     * rating and rating5based are stored as separate values, and nothing here derives one from the
     * other.
     */
    public final Double rating;
    public final Double rating5based;
    public final String backdropPath;
    public final String youtubeTrailer;
    /**
     * This field is an Integer, unlike the Long ids, so its hash is simply the value itself.
     */
    public final Integer episodeRunTime;
    public final Long categoryId;
    public final Long tmdbId;

    public Series(String name, Long seriesId, String cover, String plot, String releaseDate, Long lastModified, Double rating, Double rating5based, String backdropPath, String youtubeTrailer, Integer episodeRunTime, Long categoryId, Long tmdbId) {
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.rating5based = rating5based;
        this.backdropPath = backdropPath;
        this.youtubeTrailer = youtubeTrailer;
        this.episodeRunTime = episodeRunTime;
        this.categoryId = categoryId;
        this.tmdbId = tmdbId;
    }

    @Override
    public final String toString() {
        // Prints every field, with nulls written as the text null, under snake_case keys such as
        // rating_5based.
        return "XtreamSeries(name=" + this.name + ", series_id=" + this.seriesId + ", cover=" + this.cover + ", plot=" + this.plot + ", release_date=" + this.releaseDate + ", last_modified=" + this.lastModified + ", rating=" + this.rating + ", rating_5based=" + this.rating5based + ", backdrop_path=" + this.backdropPath + ", youtube_trailer=" + this.youtubeTrailer + ", episode_run_time=" + this.episodeRunTime + ", category_id=" + this.categoryId + ", tmdb_id=" + this.tmdbId + ")";
    }

    @Override
    public final int hashCode() {
        // A Series with every field null hashes to 0, since each step is 0 * 31 + 0. Position
        // matters, so swapping the name and cover values changes the hash, and larger values make
        // the int wrap silently.
        int result = this.name == null ? 0 : this.name.hashCode();
        result = result * 31 + (this.seriesId == null ? 0 : this.seriesId.hashCode());
        result = result * 31 + (this.cover == null ? 0 : this.cover.hashCode());
        result = result * 31 + (this.plot == null ? 0 : this.plot.hashCode());
        result = result * 31 + (this.releaseDate == null ? 0 : this.releaseDate.hashCode());
        result = result * 31 + (this.lastModified == null ? 0 : this.lastModified.hashCode());
        // A Double hash comes from the bit pattern, so ratings of 0.0 and -0.0 hash differently.
        result = result * 31 + (this.rating == null ? 0 : this.rating.hashCode());
        result = result * 31 + (this.rating5based == null ? 0 : this.rating5based.hashCode());
        result = result * 31 + (this.backdropPath == null ? 0 : this.backdropPath.hashCode());
        result = result * 31 + (this.youtubeTrailer == null ? 0 : this.youtubeTrailer.hashCode());
        result = result * 31 + (this.episodeRunTime == null ? 0 : this.episodeRunTime.hashCode());
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        result = result * 31 + (this.tmdbId == null ? 0 : this.tmdbId.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Series)) {
            return false;
        } else {
            Series that = (Series) other;
            // The name is checked before the id, mirroring the hash order, and the first field
            // that differs ends the comparison with false.
            if (!Checks.areEqual(this.name, that.name)) {
                return false;
            } else if (!Checks.areEqual(this.seriesId, that.seriesId)) {
                return false;
            } else if (!Checks.areEqual(this.cover, that.cover)) {
                return false;
            } else if (!Checks.areEqual(this.plot, that.plot)) {
                return false;
            } else if (!Checks.areEqual(this.releaseDate, that.releaseDate)) {
                return false;
            } else if (!Checks.areEqual(this.lastModified, that.lastModified)) {
                return false;
            } else if (!Checks.areEqual(this.rating, that.rating)) {
                return false;
            } else if (!Checks.areEqual(this.rating5based, that.rating5based)) {
                return false;
            } else if (!Checks.areEqual(this.backdropPath, that.backdropPath)) {
                return false;
            } else if (!Checks.areEqual(this.youtubeTrailer, that.youtubeTrailer)) {
                return false;
            } else if (!Checks.areEqual(this.episodeRunTime, that.episodeRunTime)) {
                return false;
            } else if (!Checks.areEqual(this.categoryId, that.categoryId)) {
                return false;
            } else {
                return Checks.areEqual(this.tmdbId, that.tmdbId);
            }
        }
    }
}
