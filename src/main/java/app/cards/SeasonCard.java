/*
 * Value object for a season: an optional season number and a closed range of episodes, with
 * equality, hash code and string form over both fields.
 */
package app.cards;

import app.movie.Checks;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;

public final class SeasonCard {
    /**
     * Declared as Number, but the constructor only ever assigns it an Integer, which may be null.
     */
    public final Number num;
    public final ClosedRange episodesRange;

    public SeasonCard(Integer num, IntRange episodesRange) {
        this.num = num;
        this.episodesRange = episodesRange;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SeasonCard) {
            SeasonCard seasonCard = (SeasonCard) object;
            if (!Checks.areEqual(this.num, seasonCard.num)) {
                return false;
            }
            if (!Checks.areEqual(this.episodesRange, seasonCard.episodesRange)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. A null num contributes 0, so the hash is then the range's hash
        // alone; episodesRange must be non-null because it is dereferenced here.
        return this.episodesRange.hashCode() + ((this.num == null ? 0 : this.num.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SeasonCard(num=" + this.num + ", episodesRange=" + this.episodesRange + ")";
    }
}
