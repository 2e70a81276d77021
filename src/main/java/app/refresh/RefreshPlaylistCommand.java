/*
 * Immutable request to refresh one ProviderAccount playlist, carrying a flag marking it immediate.
 * The constructor rejects a null playlist. Two commands are equal only when both the flag and the
 * playlist match, and the hash is built from the same two values.
 */
package app.refresh;

import app.movie.ProviderAccount;
import app.movie.Checks;

public final class RefreshPlaylistCommand implements RefreshCommand {
    public final boolean immediate;

    public final ProviderAccount playlist;

    public RefreshPlaylistCommand(boolean immediate, ProviderAccount providerAccount) {
        Checks.checkNotNullParameter(providerAccount, "playlist");
        this.immediate = immediate;
        this.playlist = providerAccount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshPlaylistCommand)) {
            return false;
        }
        RefreshPlaylistCommand refreshPlaylistCommand = (RefreshPlaylistCommand) obj;
        if (this.immediate != refreshPlaylistCommand.immediate) {
            return false;
        }
        return Checks.areEqual(this.playlist, refreshPlaylistCommand.playlist);
    }

    @Override
    public final int hashCode() {
        // The flag contributes 31 when true and 0 when false. A playlist hashing to 7 yields 38 or
        // 7.
        return this.playlist.hashCode() + ((this.immediate ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "RefreshPlaylist(immediate=" + this.immediate + ", playlist=" + this.playlist + ")";
    }
}
