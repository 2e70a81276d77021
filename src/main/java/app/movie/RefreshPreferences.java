/*
 * Immutable refresh settings: which content kinds (live, movies, series) to refresh, the interval,
 * and the last refresh instant. copy derives a modified instance through a bit mask.
 */
package app.movie;

import kotlinx.datetime.Instant;
import kotlin.time.Duration;

public final class RefreshPreferences {
    public final boolean live;

    public final boolean movies;

    public final boolean series;

    public final Duration interval;

    public final Instant lastRefresh;

    /**
     * No checks here. interval and lastRefresh are stored as given, and lastRefresh may be null,
     * which hashCode maps to 0.
     */
    public RefreshPreferences(final boolean live, final boolean movies, final boolean series, final Duration interval, final Instant lastRefresh) {
        this.live = live;
        this.movies = movies;
        this.series = series;
        this.interval = interval;
        this.lastRefresh = lastRefresh;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof RefreshPreferences)) return false;
        final RefreshPreferences _0 = (RefreshPreferences) _other;
        if (this.live != _0.live) return false;
        if (this.movies != _0.movies) return false;
        if (this.series != _0.series) return false;
        if (!Checks.equal(this.interval, _0.interval)) return false;
        if (!Checks.equal(this.lastRefresh, _0.lastRefresh)) return false;
        return true;
    }

    @Override public int hashCode() {
        int _hash = 0;
        _hash = _hash * 31 + (this.live ? 1 : 0);
        _hash = _hash * 31 + (this.movies ? 1 : 0);
        _hash = _hash * 31 + (this.series ? 1 : 0);
        // interval is dereferenced without a null guard, unlike lastRefresh.
        _hash = _hash * 31 + this.interval.hashCode();
        _hash = _hash * 31 + (this.lastRefresh == null ? 0 : this.lastRefresh.hashCode());
        return _hash;
    }

    @Override public String toString() {
        final String interval = String.valueOf(this.interval);
        return "RefreshPreferences(live=" + this.live + ", movies=" + this.movies + ", series=" + this.series + ", interval=" + interval + ", lastRefresh=" + this.lastRefresh + ")";
    }

    // A set bit in _mask keeps the original's value for that field instead of the passed one.
    public static RefreshPreferences copy(final RefreshPreferences original, final boolean live_, final boolean movies_, final boolean series_, final Duration interval_, final Instant lastRefresh_, int _mask) {
        // Bits: 1 live, 2 movies, 4 series, 8 interval, 16 lastRefresh. Example: mask 15 keeps the
        // original's three flags and interval and takes lastRefresh_; mask 0 takes every value
        // from the arguments.
        final boolean live = (_mask & 1) != 0 ? original.live : live_;
        final boolean movies = (_mask & 2) != 0 ? original.movies : movies_;
        final boolean series = (_mask & 4) != 0 ? original.series : series_;
        final Duration interval = (_mask & 8) != 0 ? original.interval : interval_;
        final Instant lastRefresh = (_mask & 16) != 0 ? original.lastRefresh : lastRefresh_;
        // Unlike the constructor, copy requires a non-null lastRefresh after masking. Either bit
        // 16 cleared with a null lastRefresh_, or bit 16 set on an original whose lastRefresh is
        // null, reaches this check with null.
        Checks.checkNotNull(lastRefresh, "lastRefresh");
        return new RefreshPreferences(live, movies, series, interval, lastRefresh);
    }
}
