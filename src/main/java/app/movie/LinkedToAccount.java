/*
 * Immutable AccountLink variant recording the user uid an account is linked to and the instant of
 * the latest sync. Both values are required and drive equality and hashing.
 */
package app.movie;

import kotlinx.datetime.Instant;

public final class LinkedToAccount implements AccountLink {
    public final String userUid;

    public final Instant latestSyncDate;

    /**
     * Both arguments are checked before assignment, which lets hashCode dereference them without
     * null guards.
     */
    public LinkedToAccount(final String userUid, final Instant latestSyncDate) {
        Checks.checkNotNull(userUid, "userUid");
        Checks.checkNotNull(latestSyncDate, "latestSyncDate");
        this.userUid = userUid;
        this.latestSyncDate = latestSyncDate;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof LinkedToAccount)) return false;
        final LinkedToAccount _0 = (LinkedToAccount) _other;
        if (!Checks.equal(this.userUid, _0.userUid)) return false;
        if (!Checks.equal(this.latestSyncDate, _0.latestSyncDate)) return false;
        return true;
    }

    @Override public int hashCode() {
        int _hash = 0;
        _hash = _hash * 31 + this.userUid.hashCode();
        _hash = _hash * 31 + this.latestSyncDate.hashCode();
        return _hash;
    }

    @Override public String toString() {
        return "LinkedToAccount(userUid=" + this.userUid + ", latestSyncDate=" + this.latestSyncDate + ")";
    }
}
