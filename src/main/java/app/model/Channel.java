/*
 * Models one channel entry with ten nullable fields: position number, name, stream type and id,
 * icon, guide id, add time, category and archive settings. toString, hashCode and equals all walk
 * the fields in declaration order. Every field enters the equality check, so changing any one
 * value, even the icon, is compared too. The constructor stores its arguments without checks.
 */
package app.model;

import app.movie.Checks;

public final class Channel {
    public final Integer num;
    public final String name;
    public final String streamType;
    public final Long streamId;
    public final String streamIcon;
    public final String epgChannelId;
    public final Long added;
    public final Long categoryId;
    /**
     * A boxed Boolean has three states: true, false, or null when absent. Each of the three hashes
     * differently: 1231, 1237 and 0.
     */
    public final Boolean tvArchive;
    public final Integer tvArchiveDuration;

    public Channel(Integer num, String name, String streamType, Long streamId, String streamIcon, String epgChannelId, Long added, Long categoryId, Boolean tvArchive, Integer tvArchiveDuration) {
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.tvArchive = tvArchive;
        this.tvArchiveDuration = tvArchiveDuration;
    }

    @Override
    public final String toString() {
        // Prints every field under the label and snake_case keys shown rather than the Java names,
        // with null fields written as the text null.
        return "XtreamChannel(num=" + this.num + ", name=" + this.name + ", stream_type=" + this.streamType + ", stream_id=" + this.streamId + ", stream_icon=" + this.streamIcon + ", epg_channel_id=" + this.epgChannelId + ", added=" + this.added + ", category_id=" + this.categoryId + ", tv_archive=" + this.tvArchive + ", tv_archive_duration=" + this.tvArchiveDuration + ")";
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running int by 31 and adds the next field's hash, with null
        // counting 0 and overflow wrapping silently. Example: if every field is null except
        // tvArchive true, the tv_archive step gives 1231 (Boolean.TRUE's hash), then 1231 * 31 + 0
        // = 38161.
        int result = this.num == null ? 0 : this.num.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.streamType == null ? 0 : this.streamType.hashCode());
        result = result * 31 + (this.streamId == null ? 0 : this.streamId.hashCode());
        result = result * 31 + (this.streamIcon == null ? 0 : this.streamIcon.hashCode());
        result = result * 31 + (this.epgChannelId == null ? 0 : this.epgChannelId.hashCode());
        result = result * 31 + (this.added == null ? 0 : this.added.hashCode());
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        result = result * 31 + (this.tvArchive == null ? 0 : this.tvArchive.hashCode());
        result = result * 31 + (this.tvArchiveDuration == null ? 0 : this.tvArchiveDuration.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Channel)) {
            return false;
        } else {
            Channel that = (Channel) other;
            // Fields are compared in the same order that hashCode folds them, and the first
            // mismatch returns false.
            if (!Checks.areEqual(this.num, that.num)) {
                return false;
            } else if (!Checks.areEqual(this.name, that.name)) {
                return false;
            } else if (!Checks.areEqual(this.streamType, that.streamType)) {
                return false;
            } else if (!Checks.areEqual(this.streamId, that.streamId)) {
                return false;
            } else if (!Checks.areEqual(this.streamIcon, that.streamIcon)) {
                return false;
            } else if (!Checks.areEqual(this.epgChannelId, that.epgChannelId)) {
                return false;
            } else if (!Checks.areEqual(this.added, that.added)) {
                return false;
            } else if (!Checks.areEqual(this.categoryId, that.categoryId)) {
                return false;
            } else if (!Checks.areEqual(this.tvArchive, that.tvArchive)) {
                return false;
            } else {
                return Checks.areEqual(this.tvArchiveDuration, that.tvArchiveDuration);
            }
        }
    }
}
