/*
 * Pairs one UserInfo with one ServerInfo into a single immutable value whose text form, hash and
 * equality come from those two parts, user first. ServerInfo's equality check includes its
 * current-time fields, so two sessions for the same user taken at different moments are compared
 * on different server values.
 */
package app.model;

import app.movie.Checks;

public final class AuthSession {
    public final UserInfo info;
    public final ServerInfo serverInfo;

    public AuthSession(UserInfo info, ServerInfo serverInfo) {
        this.info = info;
        this.serverInfo = serverInfo;
    }

    @Override
    public final String toString() {
        return "XtreamAuth(info=" + this.info + ", server_info=" + this.serverInfo + ")";
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced directly here, so hashing a session needs a non-null info
        // and serverInfo.
        int result = this.info.hashCode();
        result = result * 31 + this.serverInfo.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthSession)) {
            return false;
        } else {
            AuthSession that = (AuthSession) other;
            if (!Checks.areEqual(this.info, that.info)) {
                return false;
            } else {
                return Checks.areEqual(this.serverInfo, that.serverInfo);
            }
        }
    }
}
