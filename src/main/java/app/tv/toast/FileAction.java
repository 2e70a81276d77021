/*
 * Marker value naming a playlist id and a content type, with equality and hashing over both.
 */
package app.tv.toast;

import app.movie.Checks;
import app.movie.ContentType;

public final class FileAction implements Marker {

	public final String playlistId;
	public final ContentType type;

	public FileAction(String str, ContentType contentType) {
		Checks.checkNotNullParameter(str, "playlistId");
		Checks.checkNotNullParameter(contentType, "type");
		this.playlistId = str;
		this.type = contentType;
	}

	/**
	 * Returns a new action with the same playlistId and the given type, leaving the original
	 * unchanged.
	 */
	public static FileAction withType(FileAction fileAction, ContentType contentType) {
		String str = fileAction.playlistId;
		Checks.checkNotNullParameter(str, "playlistId");
		Checks.checkNotNullParameter(contentType, "type");
		return new FileAction(str, contentType);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FileAction)) {
			return false;
		}
		FileAction fileAction = (FileAction) obj;
		if (!Checks.areEqual(this.playlistId, fileAction.playlistId)) {
			return false;
		}
		// type is compared by reference.
		return this.type == fileAction.type;
	}

	@Override
	public final int hashCode() {
		// Computes 31 times the playlistId hash plus the type hash; hashes 3 and 4 give 97.
		return this.type.hashCode() + (this.playlistId.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "Customization(playlistId=" + this.playlistId + ", type=" + this.type + ")";
	}
}
