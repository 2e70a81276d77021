/*
 * Pairs a channel with its group as an immutable value: both fields are final, and equals and
 * hashCode both use the two fields. withChannel derives a new pair that keeps the group but swaps
 * the channel.
 */
package app.livetv;

import app.movie.Channel;
import app.movie.Checks;
import app.movie.Group;

public final class ChannelWrapper {
    public final Channel channel;
    public final Group group;

    public ChannelWrapper(Group group, Channel channel) {
        Checks.checkNotNullParameter(group, "group");
        Checks.checkNotNullParameter(channel, "channel");
        this.group = group;
        this.channel = channel;
    }

    /** Returns a wrapper in the same group holding the given channel. */
    public static ChannelWrapper withChannel(ChannelWrapper channelWrapper, Channel channel) {
        Group group = channelWrapper.group;
        channelWrapper.getClass();
        Checks.checkNotNullParameter(group, "group");
        Checks.checkNotNullParameter(channel, "channel");
        // The given wrapper is left unchanged, and a new instance is returned even when the
        // channel equals the current one.
        return new ChannelWrapper(group, channel);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelWrapper)) {
            return false;
        }
        ChannelWrapper channelWrapper = (ChannelWrapper) other;
        return Checks.areEqual(this.group, channelWrapper.group) && Checks.areEqual(this.channel, channelWrapper.channel);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals by combining both fields. For example, group hash 2 and channel hash
        // 5 give 2 * 31 + 5 = 67, and int overflow simply wraps.
        return (this.group.hashCode() * 31) + this.channel.hashCode();
    }

    @Override
    public final String toString() {
        return "ChannelWrapper(group=" + this.group + ", channel=" + this.channel + ')';
    }
}
