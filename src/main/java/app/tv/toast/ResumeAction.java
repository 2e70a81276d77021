/*
 * Marker value wrapping one required identifier, with its equality and hash code taken from that
 * identifier.
 */
package app.tv.toast;

import app.movie.Checks;
import app.movie.Identifier;

public final class ResumeAction implements Marker {

	public final Identifier id;

	public ResumeAction(Identifier identifier) {
		Checks.checkNotNullParameter(identifier, "id");
		this.id = identifier;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ResumeAction)) {
			return false;
		}
		return Checks.areEqual(this.id, ((ResumeAction) obj).id);
	}

	@Override
	public final int hashCode() {
		// Uses the identifier's hash unchanged, matching the single field equals compares.
		return this.id.hashCode();
	}

	@Override
	public final String toString() {
		return "Replay(id=" + this.id + ")";
	}
}
