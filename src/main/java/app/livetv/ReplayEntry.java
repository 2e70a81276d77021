/*
 * Value type for a replay source: an Epg entry, its ChannelWrapper and a start position, served to
 * callers as a ChannelSource through the wrapper.
 */
package app.livetv;

import app.movie.Checks;
import app.movie.Epg;
import kotlin.time.Duration;

public final class ReplayEntry implements ChannelSource {
    public final Epg epg;
    public final Duration startPosition;
    public final ChannelWrapper wrapper;

    public ReplayEntry(Epg epg, ChannelWrapper channelWrapper, Duration j) {
        this.epg = epg;
        this.wrapper = channelWrapper;
        this.startPosition = j;
    }

    @Override // app.livetv.ChannelSource
    public final ChannelWrapper getChannelWrapper() {
        return this.wrapper;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplayEntry)) {
            return false;
        }
        ReplayEntry replayEntry = (ReplayEntry) obj;
        // The Epg and the wrapper must both match before the start position is compared.
        if (!Checks.areEqual(this.epg, replayEntry.epg) || !Checks.areEqual(this.wrapper, replayEntry.wrapper)) {
            return false;
        }
        Duration j = this.startPosition;
        Duration j2 = replayEntry.startPosition;
        return Checks.areEqual(j, j2);
    }

    public final int hashCode() {
        // The hash is ((epg*31)+wrapper)*31+start, so hashes 1, 2 and 3 give 1026; it uses the
        // same three fields that equals checks.
        int hash = ((this.epg.hashCode() * 31) + this.wrapper.hashCode()) * 31;
        return this.startPosition.hashCode() + hash;
    }

    /**
     * Prints the fields in constructor order under the Replay label.
     */
    public final String toString() {
        String formatted = String.valueOf(this.startPosition);
        StringBuilder sb = new StringBuilder("Replay(epg=");
        sb.append(this.epg);
        sb.append(", wrapper=");
        sb.append(this.wrapper);
        sb.append(", startPosition=");
        sb.append(formatted);
        sb.append(")");
        return sb.toString();
    }
}
