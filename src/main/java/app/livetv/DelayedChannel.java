package app.livetv;

import app.movie.Checks;
import app.time.Duration;

public final class DelayedChannel implements ChannelSource {
    public final long delayBeforePlay;
    public final ChannelWrapper wrapper;

    public DelayedChannel(ChannelWrapper channelWrapper) {
        this(channelWrapper, 0L);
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
        if (!Checks.areEqual(this.wrapper, delayedChannel.wrapper)) {
            return false;
        }
        long j = this.delayBeforePlay;
        long j2 = delayedChannel.delayBeforePlay;
        return Duration.isEqual(j, j2);
    }

    public final int hashCode() {
        int hash = this.wrapper.hashCode() * 31;
        return Duration.hashOf(this.delayBeforePlay) + hash;
    }

    public final String toString() {
        String formatted = Duration.format(this.delayBeforePlay);
        StringBuilder sb = new StringBuilder("Channel(wrapper=");
        sb.append(this.wrapper);
        sb.append(", delayBeforePlay=");
        sb.append(formatted);
        sb.append(")");
        return sb.toString();
    }

    public DelayedChannel(ChannelWrapper channelWrapper, long j) {
        this.wrapper = channelWrapper;
        this.delayBeforePlay = j;
    }
}
