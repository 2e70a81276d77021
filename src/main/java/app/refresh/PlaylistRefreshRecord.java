/*
 * Immutable record of one playlist refresh: its UUID, its current RefreshStatus and the
 * ProviderAccount being refreshed. The constructor rejects null for each of the three fields.
 * Equality, hashing and the text form are all derived from exactly those fields, so changing the
 * status means building a new record, and a record with another status no longer equals the old
 * one.
 */
package app.refresh;

import app.movie.ProviderAccount;
import app.movie.Checks;

import java.util.UUID;

public final class PlaylistRefreshRecord implements RefreshRecord {
    public final UUID id;

    public final RefreshStatus status;

    public final ProviderAccount playlist;

    public PlaylistRefreshRecord(UUID id, RefreshStatus refreshStatus, ProviderAccount providerAccount) {
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(refreshStatus, "status");
        Checks.checkNotNullParameter(providerAccount, "playlist");
        this.id = id;
        this.status = refreshStatus;
        this.playlist = providerAccount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistRefreshRecord)) {
            return false;
        }
        PlaylistRefreshRecord playlistRefreshRecord = (PlaylistRefreshRecord) obj;
        if (!Checks.areEqual(this.id, playlistRefreshRecord.id)) {
            return false;
        }
        // Status values are enum constants, so identity comparison decides equality.
        if (this.status != playlistRefreshRecord.status) {
            return false;
        }
        return Checks.areEqual(this.playlist, playlistRefreshRecord.playlist);
    }

    @Override
    public final RefreshStatus getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based mix as the EPG record. Id hash 2, status hash 0 and playlist hash
        // 5 give (0+62)*31+5 = 1927.
        return this.playlist.hashCode() + ((this.status.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "RefreshPlaylist(id=" + this.id + ", status=" + this.status + ", playlist=" + this.playlist + ")";
    }
}
