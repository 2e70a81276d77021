/*
 * Pairs a MovieInfo with a MovieData as one immutable value and hands text, hashing and equality
 * to those two parts, either of which may be null.
 */
package app.model;

import app.movie.Checks;

public final class MovieDetails {
    public final MovieInfo info;
    public final MovieData movieData;

    public MovieDetails(MovieInfo info, MovieData movieData) {
        this.info = info;
        this.movieData = movieData;
    }

    @Override
    public final String toString() {
        return "XtreamMovieDetails(info=" + this.info + ", movie_data=" + this.movieData + ")";
    }

    @Override
    public final int hashCode() {
        // A null part adds 0, so with a null info the result is just movieData's hash, because 0 *
        // 31 + h = h.
        int result = this.info == null ? 0 : this.info.hashCode();
        result = result * 31 + (this.movieData == null ? 0 : this.movieData.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MovieDetails)) {
            return false;
        } else {
            MovieDetails that = (MovieDetails) other;
            if (!Checks.areEqual(this.info, that.info)) {
                return false;
            } else {
                return Checks.areEqual(this.movieData, that.movieData);
            }
        }
    }
}
