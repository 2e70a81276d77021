/*
 * Immutable record pairing a refresh id and a RefreshStatus with the EPG source being refreshed.
 * The constructor null-checks all three fields. equals, hashCode and toString all use the same
 * three fields, so two records are equal only when id, status and source all match.
 */
package app.refresh;

import app.movie.Checks;

import app.movie.EpgSource;

import java.util.UUID;

public final class EpgRefreshRecord implements RefreshRecord {
    public final UUID id;

    public final RefreshStatus status;

    public final EpgSource source;

    public EpgRefreshRecord(UUID id, RefreshStatus refreshStatus, EpgSource epgSource) {
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(refreshStatus, "status");
        Checks.checkNotNullParameter(epgSource, "source");
        this.id = id;
        this.status = refreshStatus;
        this.source = epgSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgRefreshRecord)) {
            return false;
        }
        EpgRefreshRecord epgRefreshRecord = (EpgRefreshRecord) obj;
        if (!Checks.areEqual(this.id, epgRefreshRecord.id)) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison is enough for status.
        if (this.status != epgRefreshRecord.status) {
            return false;
        }
        return Checks.areEqual(this.source, epgRefreshRecord.source);
    }

    @Override
    public final RefreshStatus getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        // Computes 961*id + 31*status + source, with int wraparound. Hashes 1, 2 and 3 give
        // (2+31)*31+3 = 1026.
        return this.source.hashCode() + ((this.status.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "RefreshEpg(id=" + this.id + ", status=" + this.status + ", source=" + this.source + ")";
    }
}
