/*
 * Immutable, serializable programme-guide entry with an optional title, description and visual and
 * a required begin and end instant. Channel holds one as its current entry, and Replay pairs one
 * with a channel.
 */
package app.movie;

import kotlinx.datetime.Instant;
import java.io.Serializable;

public final class Epg implements Serializable {
    public final String title;

    public final String description;

    public final String visual;

    public final Instant begin;

    public final Instant end;

    /**
     * Only begin and end are checked for null. The constructor does not compare the two instants
     * with each other.
     */
    public Epg(final String title, final String description, final String visual, final Instant begin, final Instant end) {
        Checks.checkNotNull(begin, "begin");
        Checks.checkNotNull(end, "end");
        this.title = title;
        this.description = description;
        this.visual = visual;
        this.begin = begin;
        this.end = end;
    }

    /**
     * Two entries are equal only when all five fields match.
     */
    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Epg)) return false;
        final Epg _0 = (Epg) _other;
        if (!Checks.equal(this.title, _0.title)) return false;
        if (!Checks.equal(this.description, _0.description)) return false;
        if (!Checks.equal(this.visual, _0.visual)) return false;
        if (!Checks.equal(this.begin, _0.begin)) return false;
        if (!Checks.equal(this.end, _0.end)) return false;
        return true;
    }

    @Override public int hashCode() {
        int _hash = 0;
        // The optional text fields hash to 0 when null. begin and end are dereferenced directly
        // and rely on the constructor checks.
        _hash = _hash * 31 + (this.title == null ? 0 : this.title.hashCode());
        _hash = _hash * 31 + (this.description == null ? 0 : this.description.hashCode());
        _hash = _hash * 31 + (this.visual == null ? 0 : this.visual.hashCode());
        _hash = _hash * 31 + this.begin.hashCode();
        _hash = _hash * 31 + this.end.hashCode();
        return _hash;
    }

    @Override public String toString() {
        return "Epg(title=" + this.title + ", description=" + this.description + ", visual=" + this.visual + ", begin=" + this.begin + ", end=" + this.end + ")";
    }
}
