/*
 * Holds a series reply's details and episode list in final fields, with value semantics: equals
 * compares both fields through areEqual, and hashCode mixes the same two fields, so equal replies
 * hash alike.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.List;

/** A OneStream content/series/{id} reply: the series info and its episodes (OneStreamEpisode), all seasons together. */
public final class SeriesResponse {
    public final SeriesDetails info;
    public final List episodes;

    public SeriesResponse(SeriesDetails info, List episodes) {
        this.info = info;
        this.episodes = episodes;
    }

    @Override
    public final String toString() {
        return "OneStreamSeriesDetails(info=" + this.info + ", episodes=" + this.episodes + ")";
    }

    @Override
    public final int hashCode() {
        int result = (this.info == null ? 0 : this.info.hashCode());
        // A null field counts as 0, so with info hashing to 5 and episodes to 2 the result is 5 *
        // 31 + 2 = 157.
        result = result * 31 + (this.episodes == null ? 0 : this.episodes.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof SeriesResponse)) {
            return false;
        }
        SeriesResponse that = (SeriesResponse) other;
        return areEqual(this.info, that.info)
                && areEqual(this.episodes, that.episodes);
    }
}
