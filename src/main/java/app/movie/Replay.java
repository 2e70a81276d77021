/*
 * MovieSource pairing a channel with one programme-guide entry. Identity and extensions come from
 * the channel, and equality uses only epg and channel.
 */
package app.movie;

import java.util.List;

public final class Replay implements MovieSource {
    public final Epg epg;

    public final Channel channel;

    public final List extensions;

    public Replay(final Channel channel, final Epg epg) {
        Checks.checkNotNull(epg, "epg");
        Checks.checkNotNull(channel, "channel");
        this.epg = epg;
        this.channel = channel;
        // extensions is read from the channel once here, so it is the same list reference the
        // channel holds.
        this.extensions = channel.extensions;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Replay)) return false;
        final Replay _0 = (Replay) _other;
        if (!Checks.equal(this.epg, _0.epg)) return false;
        if (!Checks.equal(this.channel, _0.channel)) return false;
        return true;
    }

    @Override public int hashCode() {
        int _hash = 0;
        _hash = _hash * 31 + this.epg.hashCode();
        _hash = _hash * 31 + this.channel.hashCode();
        return _hash;
    }

    @Override public String toString() {
        return "Replay(epg=" + this.epg + ", channel=" + this.channel + ")";
    }

    @Override
    public Identifier getIdentifier() {
        // A replay therefore reports the same identifier as its channel.
        return this.channel.identifier;
    }

    @Override
    public List getExtensions() {
        return this.extensions;
    }

    @Override
    public Playback getPlayback() {
        // Returns null rather than the channel's playback.
        return null;
    }
}
