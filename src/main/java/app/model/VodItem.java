/*
 * Carries one movie of a VOD listing as ten public final fields, all boxed numbers or Strings that
 * may be null, and gives it value semantics. equals and hashCode walk the fields in the same
 * declaration order, with null equal only to null and hashing as 0, so equal items always hash
 * alike. toString prints the fields under their snake_case reply names.
 */
package app.model;

import app.movie.Checks;

/** One entry of an Xtream get_vod_streams reply. */
public final class VodItem {
    public final String name;
    public final String streamType;
    public final Long streamId;
    public final String streamIcon;
    public final Double rating;
    /**
     * Kept apart from rating, and equals compares both, so two items that differ on only one of
     * the two scales are unequal.
     */
    public final Double rating5based;
    public final Long added;
    public final Long categoryId;
    public final String containerExtension;
    public final Long tmdbId;

    public VodItem(String name, String streamType, Long streamId, String streamIcon, Double rating, Double rating5based, Long added, Long categoryId, String containerExtension, Long tmdbId) {
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5based = rating5based;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.tmdbId = tmdbId;
    }

    @Override
    public final String toString() {
        return "XtreamMovie(name=" + this.name + ", stream_type=" + this.streamType + ", stream_id=" + this.streamId + ", stream_icon=" + this.streamIcon + ", rating=" + this.rating + ", rating_5based=" + this.rating5based + ", added=" + this.added + ", category_id=" + this.categoryId + ", container_extension=" + this.containerExtension + ", tmdb_id=" + this.tmdbId + ")";
    }

    @Override
    public final int hashCode() {
        // This is a fold with 31 as the multiplier: with only name set, the result is
        // name.hashCode() times 31 to the ninth power, wrapping on int overflow.
        int result = (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.streamType == null ? 0 : this.streamType.hashCode());
        result = result * 31 + (this.streamId == null ? 0 : this.streamId.hashCode());
        result = result * 31 + (this.streamIcon == null ? 0 : this.streamIcon.hashCode());
        // Double.hashCode works from the bits of the value, so 0.0 and -0.0 hash differently,
        // matching Double.equals as reached through Checks.areEqual.
        result = result * 31 + (this.rating == null ? 0 : this.rating.hashCode());
        result = result * 31 + (this.rating5based == null ? 0 : this.rating5based.hashCode());
        result = result * 31 + (this.added == null ? 0 : this.added.hashCode());
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        result = result * 31 + (this.containerExtension == null ? 0 : this.containerExtension.hashCode());
        result = result * 31 + (this.tmdbId == null ? 0 : this.tmdbId.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof VodItem)) {
            return false;
        }
        VodItem that = (VodItem) other;
        // Stops at the first field that differs; Double fields compare by equals, so two NaN
        // ratings count as equal.
        return Checks.areEqual(this.name, that.name)
                && Checks.areEqual(this.streamType, that.streamType)
                && Checks.areEqual(this.streamId, that.streamId)
                && Checks.areEqual(this.streamIcon, that.streamIcon)
                && Checks.areEqual(this.rating, that.rating)
                && Checks.areEqual(this.rating5based, that.rating5based)
                && Checks.areEqual(this.added, that.added)
                && Checks.areEqual(this.categoryId, that.categoryId)
                && Checks.areEqual(this.containerExtension, that.containerExtension)
                && Checks.areEqual(this.tmdbId, that.tmdbId);
    }
}
