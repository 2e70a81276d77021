/*
 * Identifies a channel by an IdentifierValue, a playlist id and an optional replay id, and
 * implements Identifier. The constructor passes value and playlistId to requireNotNull but accepts
 * replayId as given. equals, hashCode and toString all allow for a null replayId. getId reports
 * the playlist id, not the replay id.
 */
package app.movie;

import static app.movie.Checks.areEqual;
import static app.movie.Checks.requireNotNull;

public final class OneStreamChannelId implements Identifier {
    public final IdentifierValue value;
    public final String playlistId;
    public final String replayId;

    public OneStreamChannelId(final IdentifierValue value, final String playlistId, final String replayId) {
        requireNotNull(value, "value");
        requireNotNull(playlistId, "playlistId");
        this.value = value;
        this.playlistId = playlistId;
        this.replayId = replayId;
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            // Only another OneStreamChannelId can be equal, so an Identifier of another class with
            // the same value never matches.
            if (!(o instanceof OneStreamChannelId))
                return false;
            final OneStreamChannelId oneStreamChannelIdentifier = (OneStreamChannelId)o;
            if (!areEqual(value, oneStreamChannelIdentifier.value))
                return false;
            if (!areEqual(playlistId, oneStreamChannelIdentifier.playlistId))
                return false;
            if (!areEqual(replayId, oneStreamChannelIdentifier.replayId))
                return false;
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A null replayId contributes 0. For example, value hash 1 and playlistId hash 2 give
        // (1*31+2)*31+0 = 1023.
        return (value.hashCode() * 31 + playlistId.hashCode()) * 31 + (replayId != null ? replayId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OneStreamChannelIdentifier(value=" + this.value + ", playlistId=" + this.playlistId + ", replayId=" + this.replayId + ")";
    }

    @Override
    public String getId() {
        return playlistId;
    }

    @Override
    public IdentifierValue getValue() {
        return value;
    }
}
