/*
 * Immutable description of a video format (name, bitrate, codec, frame rate and resolution) with
 * equality and hashing over all five. The three strings and the frame rate may be null.
 */
package app.data;

import app.media.VideoSize;
import app.movie.Checks;

public final class VideoFormat {
    public final String name;
    public final String bitrate;
    public final String codec;
    public final Float framerate;
    public final VideoSize resolution;

    /**
     * No argument goes through Checks.checkNotNullParameter here; every field is stored as given.
     */
    public VideoFormat(String str, String str2, String str3, Float f, VideoSize videoSize) {
        this.name = str;              // format name
        this.bitrate = str2;
        this.codec = str3;
        // Boxed Float, so a null frame rate is allowed, and equals compares it as an object rather
        // than as a primitive.
        this.framerate = f;
        this.resolution = videoSize;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFormat)) {
            return false;
        }
        VideoFormat videoFormat = (VideoFormat) obj;
        // Checks.areEqual is applied to each field in declaration order, and the first mismatch
        // returns false.
        if (!Checks.areEqual(this.name, videoFormat.name) || !Checks.areEqual(this.bitrate, videoFormat.bitrate) || !Checks.areEqual(this.codec, videoFormat.codec) || !Checks.areEqual(this.framerate, videoFormat.framerate) || !Checks.areEqual(this.resolution, videoFormat.resolution)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each nullable field contributes 0 when null. With name, bitrate, codec and framerate all
        // null the chain stays 0, so the hash equals resolution.hashCode() alone.
        int hashCode = (this.name == null ? 0 : this.name.hashCode()) * 31;
        String str = this.bitrate;
        int iHashCode = str == null ? 0 : str.hashCode();
        int hashCode2 = (iHashCode + hashCode) * 31;
        String str2 = this.codec;
        int iHashCode2 = str2 == null ? 0 : str2.hashCode();
        int hashCode3 = (iHashCode2 + hashCode2) * 31;
        Float f = this.framerate;
        // resolution is hashed directly with no null branch, and it is added after the running
        // total is multiplied by 31.
        return this.resolution.hashCode() + ((hashCode3 + (f != null ? f.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form is labelled Video(...) rather than with the class name.
        return "Video(name=" + this.name + ", bitrate=" + this.bitrate + ", codec=" + this.codec + ", framerate=" + this.framerate + ", resolution=" + this.resolution + ")";
    }
}
