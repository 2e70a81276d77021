/*
 * Holds descriptive metadata for a movie: an external id, image and backdrop references, a trailer
 * reference, plot, rating, a release date kept as raw text, and a duration in seconds. All eight
 * fields are nullable and immutable. toString, hashCode and equals each walk them in declaration
 * order.
 */
package app.model;

import app.movie.Checks;

public final class MovieInfo {
    public final Long tmdbId;
    public final String movieImage;
    public final String backdropPath;
    public final String youtubeTrailer;
    public final String plot;
    /**
     * A boxed Double hashes from its bit pattern, so 0.0 and -0.0 give different hashes.
     */
    public final Double rating;
    /**
     * The date is kept as an unparsed String, so the same day written in two formats gives two
     * different values.
     */
    public final String releaseDate;
    public final Long durationSecs;

    public MovieInfo(Long tmdbId, String movieImage, String backdropPath, String youtubeTrailer, String plot, Double rating, String releaseDate, Long durationSecs) {
        this.tmdbId = tmdbId;
        this.movieImage = movieImage;
        this.backdropPath = backdropPath;
        this.youtubeTrailer = youtubeTrailer;
        this.plot = plot;
        this.rating = rating;
        this.releaseDate = releaseDate;
        this.durationSecs = durationSecs;
    }

    @Override
    public final String toString() {
        // The release date is printed under the key releasedate, without the underscore that the
        // other keys use.
        return "Info(tmdb_id=" + this.tmdbId + ", movie_image=" + this.movieImage + ", backdrop_path=" + this.backdropPath + ", youtube_trailer=" + this.youtubeTrailer + ", plot=" + this.plot + ", rating=" + this.rating + ", releasedate=" + this.releaseDate + ", duration_secs=" + this.durationSecs + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the same fold as the other model types: multiply by 31, add the next hash, and add
        // 0 for null. A Long hashes as its high and low 32-bit halves XORed together, so a tmdb id
        // of 5 contributes 5.
        int result = this.tmdbId == null ? 0 : this.tmdbId.hashCode();
        result = result * 31 + (this.movieImage == null ? 0 : this.movieImage.hashCode());
        result = result * 31 + (this.backdropPath == null ? 0 : this.backdropPath.hashCode());
        result = result * 31 + (this.youtubeTrailer == null ? 0 : this.youtubeTrailer.hashCode());
        result = result * 31 + (this.plot == null ? 0 : this.plot.hashCode());
        result = result * 31 + (this.rating == null ? 0 : this.rating.hashCode());
        result = result * 31 + (this.releaseDate == null ? 0 : this.releaseDate.hashCode());
        result = result * 31 + (this.durationSecs == null ? 0 : this.durationSecs.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MovieInfo)) {
            return false;
        } else {
            MovieInfo that = (MovieInfo) other;
            if (!Checks.areEqual(this.tmdbId, that.tmdbId)) {
                return false;
            } else if (!Checks.areEqual(this.movieImage, that.movieImage)) {
                return false;
            } else if (!Checks.areEqual(this.backdropPath, that.backdropPath)) {
                return false;
            } else if (!Checks.areEqual(this.youtubeTrailer, that.youtubeTrailer)) {
                return false;
            } else if (!Checks.areEqual(this.plot, that.plot)) {
                return false;
            } else if (!Checks.areEqual(this.rating, that.rating)) {
                return false;
            } else if (!Checks.areEqual(this.releaseDate, that.releaseDate)) {
                return false;
            } else {
                return Checks.areEqual(this.durationSecs, that.durationSecs);
            }
        }
    }
}
