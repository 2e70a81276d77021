/*
 * Pairs a program guide entry with its channel as one list item. EpgItemViewBinder uses it to
 * render the row and check replay. Equality covers both fields.
 */
package app.live.epg;

import app.movie.Channel;
import app.movie.Checks;
import app.movie.Epg;

public final class EpgWrapper {
    public final Channel channel;
    public final Epg epg;

    /**
     * Only epg is null-checked. A null channel is accepted here, but hashCode calls
     * channel.hashCode() without a guard and throws for it.
     */
    public EpgWrapper(Channel channel, Epg epg) {
        Checks.checkNotNullParameter(epg, "epg");
        this.channel = channel;
        this.epg = epg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgWrapper)) {
            return false;
        }
        EpgWrapper epgWrapper = (EpgWrapper) obj;
        return Checks.areEqual(this.channel, epgWrapper.channel) && Checks.areEqual(this.epg, epgWrapper.epg);
    }

    @Override
    public int hashCode() {
        return (this.channel.hashCode() * 31) + this.epg.hashCode();
    }

    @Override
    public String toString() {
        return "EpgWrapper(channel=" + this.channel + ", epg=" + this.epg + ')';
    }
}
