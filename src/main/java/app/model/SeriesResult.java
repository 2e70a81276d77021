/*
 * Holds a series reply as two public final fields and gives it value semantics: equals compares
 * both fields with the null-safe Checks.areEqual, and hashCode folds them in the same order, so
 * two replies with equal info and equal episode lists match and hash alike.
 */
package app.model;

import app.movie.Checks;

import java.util.List;

/** An Xtream get_series_info reply: the series info and its episodes (Episode), all seasons together. */
public final class SeriesResult {
    public final SeriesInfo info;
    public final List episodes;

    public SeriesResult(SeriesInfo info, List episodes) {
        this.info = info;
        this.episodes = episodes;
    }

    @Override
    public final String toString() {
        return "XtreamSeriesDetails(info=" + this.info + ", episodes=" + this.episodes + ")";
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0; for example, null info and null episodes give 0 * 31 + 0 = 0.
        int result = (this.info == null ? 0 : this.info.hashCode());
        result = result * 31 + (this.episodes == null ? 0 : this.episodes.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesResult)) {
            return false;
        }
        SeriesResult that = (SeriesResult) other;
        return Checks.areEqual(this.info, that.info)
                && Checks.areEqual(this.episodes, that.episodes);
    }
}
