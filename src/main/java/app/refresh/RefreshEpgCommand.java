/*
 * Immutable request to refresh one EPG source, with a flag marking it immediate. Only the source
 * is null-checked, since the flag is primitive. Equality and hashing cover both fields.
 */
package app.refresh;

import app.movie.Checks;

import app.movie.EpgSource;

public final class RefreshEpgCommand implements RefreshCommand {
    public final boolean immediate;

    public final EpgSource source;

    public RefreshEpgCommand(boolean immediate, EpgSource epgSource) {
        Checks.checkNotNullParameter(epgSource, "source");
        this.immediate = immediate;
        this.source = epgSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshEpgCommand)) {
            return false;
        }
        RefreshEpgCommand refreshEpgCommand = (RefreshEpgCommand) obj;
        if (this.immediate != refreshEpgCommand.immediate) {
            return false;
        }
        return Checks.areEqual(this.source, refreshEpgCommand.source);
    }

    @Override
    public final int hashCode() {
        // The flag adds 31 or 0, so a source hashing to 5 gives 36 when immediate and 5 otherwise.
        return this.source.hashCode() + ((this.immediate ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "RefreshEpg(immediate=" + this.immediate + ", source=" + this.source + ")";
    }
}
