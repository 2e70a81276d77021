/*
 * Marker value pairing a channel identifier with an EPG entry; both are required, and together
 * they form its equality and hash code.
 */
package app.tv.toast;

import app.movie.Checks;
import app.movie.Epg;
import app.movie.Identifier;

public final class PlayAction implements Marker {
    public final Identifier channelId;
    public final Epg epg;

    public PlayAction(Identifier channelId, Epg epg) {
        Checks.checkNotNullParameter(channelId, "channelId");
        Checks.checkNotNullParameter(epg, "epg");
        this.channelId = channelId;
        this.epg = epg;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z;
        boolean z2 = false;
        // Checks identity first, then compares channel and EPG with Checks.areEqual; the result is
        // true only when both match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayAction)) {
            return false;
        }
        PlayAction playerFullscreen = (PlayAction) other;
        if (!Checks.areEqual(this.channelId, playerFullscreen.channelId)) {
            return false;
        }
        if (Checks.areEqual(this.epg, playerFullscreen.epg)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            z2 = true;
        }
        return z2;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the channelId hash plus the epg hash, over the same fields equals
        // uses; hashes 2 and 5 give 67.
        return this.epg.hashCode() + (this.channelId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CatchupPlayer(channelId=" + this.channelId + ", epg=" + this.epg + ")";
    }
}
