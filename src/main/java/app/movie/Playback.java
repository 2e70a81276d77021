/*
 * Bundles an Instant date with two Durations, position and duration, as a CatalogChange value. The
 * constructor stores them unchecked, and equals and hashCode are field-wise.
 */
package app.movie;

import static app.movie.Checks.areEqual;

import kotlinx.datetime.Instant;
import kotlin.time.Duration;

public final class Playback implements CatalogChange {
    public final Instant date;
    public final Duration position;
    public final Duration duration;

    public Playback(
        Instant date,
        Duration position,
        Duration duration
    ) {
        this.date = date;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "Playback(date=" + date +
            ", position=" + position +
            ", duration=" + duration + ")";
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            // Only another Playback can be equal, compared field by field with areEqual.
            if (!(o instanceof Playback))
                return false;
            final Playback playback = (Playback)o;
            if (!areEqual(date, playback.date))
                return false;
            if (!areEqual(position, playback.position))
                return false;
            if (!areEqual(duration, playback.duration))
                return false;
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Example: hashes 2, 3 and 5 for date, position and duration give (2*31+3)*31+5 = 2020.
        return (date.hashCode() * 31 + position.hashCode()) * 31 + duration.hashCode();
    }
}
