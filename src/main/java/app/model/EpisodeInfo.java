/*
 * Holds an episode's duration in seconds, plot text and image reference as nullable immutable
 * fields. Equality and hashing use all three in declaration order.
 */
package app.model;


import app.movie.Checks;

public final class EpisodeInfo {
    public final Integer durationSecs;
    public final String plot;
    public final String movieImage;

    public EpisodeInfo(Integer durationSecs, String plot, String movieImage) {
        this.durationSecs = durationSecs;
        this.plot = plot;
        this.movieImage = movieImage;
    }

    @Override
    public final String toString() {
        // MovieInfo and UserInfo also print the label Info, so the text alone does not tell these
        // types apart.
        return new StringBuilder("Info(duration_secs=").append(durationSecs).append(", plot=").append(plot)
                .append(", movie_image=").append(movieImage).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Example: duration 60 with plot and image null gives 60, then 60 * 31 = 1860, then 1860 *
        // 31 = 57660.
        int result = this.durationSecs == null ? 0 : this.durationSecs.hashCode();
        result = result * 31 + (this.plot == null ? 0 : this.plot.hashCode());
        result = result * 31 + (this.movieImage == null ? 0 : this.movieImage.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EpisodeInfo)) {
            return false;
        } else {
            EpisodeInfo that = (EpisodeInfo) other;
            if (!Checks.areEqual(this.durationSecs, that.durationSecs)) {
                return false;
            } else if (!Checks.areEqual(this.plot, that.plot)) {
                return false;
            } else {
                return Checks.areEqual(this.movieImage, that.movieImage);
            }
        }
    }
}
