/*
 * Marker value wrapping one required channel identifier; its equality and hash code are those of
 * the identifier.
 */
package app.tv.toast;

import app.movie.Checks;
import app.movie.Identifier;

public final class ErrorAction implements Marker {

	public final Identifier channelId;

	public ErrorAction(Identifier identifier) {
		Checks.checkNotNullParameter(identifier, "channelId");
		this.channelId = identifier;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ErrorAction)) {
			return false;
		}
		// Two actions are equal exactly when Checks.areEqual accepts their channel identifiers.
		return Checks.areEqual(this.channelId, ((ErrorAction) obj).channelId);
	}

	@Override
	public final int hashCode() {
		return this.channelId.hashCode();
	}

	@Override
	public final String toString() {
		return "LiveTvPlayer(channelId=" + this.channelId + ")";
	}
}
