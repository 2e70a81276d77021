/*
 * Playlist switching state that carries a provider account and an active flag, with value equality
 * over both fields.
 */
package app.flow;

import app.movie.Checks;
import app.movie.ProviderAccount;

public final class SwitchPlaylist implements PlaylistSwitchState {

    public final boolean isActive;

    public final ProviderAccount value;

    public SwitchPlaylist(boolean isActive , ProviderAccount value) {
        this.isActive = isActive;
        this.value = value;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchPlaylist)) {
            return false;
        }
        SwitchPlaylist other = (SwitchPlaylist) obj;
        boolean z = other.isActive;
        if (this.isActive != z) {
            return false;
        }

        if (!Checks.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        int i = (this.isActive ? 1 : 0) * 31;

        // Hash is the account hash plus 31 when active; e.g. an account hash of 100 gives 131
        // active or 100 inactive.
        return this.value.hashCode() + i;
    }

    @Override
    public final String toString() {


        return "SwitchPlaylist(isActive=" + this.isActive + ", value=" + this.value + ")";
    }
}
