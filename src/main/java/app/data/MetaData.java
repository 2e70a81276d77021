/*
 * Value holder that pairs a vod flag and a ProviderAccount, which may be null, with audio, text
 * and video lists. equals, hashCode and toString all cover all five fields.
 */
package app.data;

import app.movie.Checks;
import app.movie.ProviderAccount;
import java.util.ArrayList;
import java.util.List;

public final class MetaData {
    public final boolean vod;
    public final ProviderAccount playlist;
    public final List audio;
    public final List text;
    public final List video;

    /**
     * The lists are stored as given, not copied, so later changes by the caller show through here
     * and change hashCode.
     */
    public MetaData(boolean vod, ProviderAccount playlist, ArrayList audio, ArrayList text, ArrayList video) {
        this.vod = vod;
        this.playlist = playlist;
        this.audio = audio;
        this.text = text;
        this.video = video;
    }

    public final int hashCode() {
        // Uses a fold with multiplier 31 where true adds 1 and false adds 0. For example, vod true
        // with a null playlist gives (31 + 0) * 31 = 961 before the audio hash is added.
        int hashCode = (this.vod ? 1 : 0) * 31;
        ProviderAccount providerAccount = this.playlist;
        // Only playlist is null-checked; the three lists are dereferenced directly, so they must
        // not be null.
        int i = (hashCode + (providerAccount == null ? 0 : providerAccount.hashCode())) * 31;
        int audioHash = (this.audio.hashCode() + i) * 31;
        int textHash = (this.text.hashCode() + audioHash) * 31;
        return this.video.hashCode() + textHash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetaData)) {
            return false;
        }
        MetaData metaData = (MetaData) obj;
        // A difference in any one field makes the objects unequal; the nullable playlist and the
        // lists are compared through Checks.areEqual.
        if (this.vod != metaData.vod || !Checks.areEqual(this.playlist, metaData.playlist) || !Checks.areEqual(this.audio, metaData.audio) || !Checks.areEqual(this.text, metaData.text) || !Checks.areEqual(this.video, metaData.video)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "MetaData(vod=" + this.vod + ", playlist=" + this.playlist + ", audio=" + this.audio + ", text=" + this.text + ", video=" + this.video + ")";
    }
}
