package app.movie;

import static app.movie.Checks.areEqual;

import datetime.DateTime;
import time.Duration;

public final class Playback implements CatalogChange {
    public final DateTime date;
    public final long position;
    public final long duration;

    public Playback(
        DateTime date,
        long position,
        long duration
    ) {
        this.date = date;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "Playback(date=" + date +
            ", position=" + Duration.formatDuration(position) +
            ", duration=" + Duration.formatDuration(duration) + ")";
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            if (!(o instanceof Playback))
                return false;
            final Playback playback = (Playback)o;
            if (!areEqual(date, playback.date))
                return false;
            if (!Duration.equalDurations(position, playback.position))
                return false;
            if (!Duration.equalDurations(duration, playback.duration))
                return false;
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return (date.hashCode() * 31 + Duration.hashDuration(position)) * 31 + Duration.hashDuration(duration);
    }
}
