/*
 * Value type that pairs a ChannelWrapper with a Duration to wait before playing, and exposes the
 * wrapper through ChannelSource; equality, hashing and text form all use both fields.
 */
package app.livetv;

import app.movie.Checks;
import kotlin.time.Duration;

public final class DelayedChannel implements ChannelSource {
    public final Duration delayBeforePlay;
    public final ChannelWrapper wrapper;

    public DelayedChannel(ChannelWrapper channelWrapper) {
        // The one-argument form fills in Delays.NO_DELAY as the delay.
        this(channelWrapper, (Duration) Delays.NO_DELAY);
    }

    @Override // app.livetv.ChannelSource
    public final ChannelWrapper getChannelWrapper() {
        return this.wrapper;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DelayedChannel)) {
            return false;
        }
        DelayedChannel delayedChannel = (DelayedChannel) obj;
        // Wrappers are compared first; the delay decides only when the wrappers match, and both
        // comparisons go through Checks.areEqual.
        if (!Checks.areEqual(this.wrapper, delayedChannel.wrapper)) {
            return false;
        }
        Duration j = this.delayBeforePlay;
        Duration j2 = delayedChannel.delayBeforePlay;
        return Checks.areEqual(j, j2);
    }

    public final int hashCode() {
        // The hash is the wrapper hash times 31 plus the delay hash, so hashes 2 and 5 give 67,
        // and objects that are equal hash alike.
        int hash = this.wrapper.hashCode() * 31;
        return this.delayBeforePlay.hashCode() + hash;
    }

    public final String toString() {
        String formatted = String.valueOf(this.delayBeforePlay);
        StringBuilder sb = new StringBuilder("Channel(wrapper=");
        sb.append(this.wrapper);
        sb.append(", delayBeforePlay=");
        sb.append(formatted);
        sb.append(")");
        return sb.toString();
    }

    public DelayedChannel(ChannelWrapper channelWrapper, Duration j) {
        this.wrapper = channelWrapper;
        this.delayBeforePlay = j;
    }
}
