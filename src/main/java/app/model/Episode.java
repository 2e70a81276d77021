/*
 * Models one episode: its id, episode and season numbers, add time, title, container extension and
 * a nested EpisodeInfo. Equality and hashing cover all seven fields. The nested info takes part
 * through EpisodeInfo's own equals and hashCode, so its duration, plot and image feed into this
 * type's hash.
 */
package app.model;

import app.movie.Checks;

public final class Episode {
    public final Long id;
    public final Integer episodeNum;
    public final Long added;
    public final Integer season;
    public final String title;
    public final String containerExtension;
    public final EpisodeInfo info;

    public Episode(Long id, Integer episodeNum, Long added, Integer season, String title, String containerExtension, EpisodeInfo info) {
        this.id = id;
        this.episodeNum = episodeNum;
        this.added = added;
        this.season = season;
        this.title = title;
        this.containerExtension = containerExtension;
        this.info = info;
    }

    @Override
    public final String toString() {
        // The nested info is printed through EpisodeInfo.toString, so its own Info label appears
        // inside this text.
        return "Episode(id=" + id + ", episode_num=" + episodeNum + ", added=" + added + ", season=" + season + ", title=" + title + ", container_extension=" + containerExtension + ", info=" + info + ")";
    }

    @Override
    public final int hashCode() {
        // Nulls add 0, and the int wraps on overflow. Example: id 7L with every other field null
        // gives 7 * 31^6 = 6212525767, which wraps to 1917558471.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.episodeNum == null ? 0 : this.episodeNum.hashCode());
        result = result * 31 + (this.added == null ? 0 : this.added.hashCode());
        result = result * 31 + (this.season == null ? 0 : this.season.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.containerExtension == null ? 0 : this.containerExtension.hashCode());
        // A null info adds 0 instead of calling into EpisodeInfo.
        result = result * 31 + (this.info == null ? 0 : this.info.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Episode)) {
            return false;
        } else {
            Episode that = (Episode) other;
            // Fields are checked in the same order that hashCode folds them, and the method
            // returns false at the first field that differs.
            if (!Checks.areEqual(this.id, that.id)) {
                return false;
            } else if (!Checks.areEqual(this.episodeNum, that.episodeNum)) {
                return false;
            } else if (!Checks.areEqual(this.added, that.added)) {
                return false;
            } else if (!Checks.areEqual(this.season, that.season)) {
                return false;
            } else if (!Checks.areEqual(this.title, that.title)) {
                return false;
            } else if (!Checks.areEqual(this.containerExtension, that.containerExtension)) {
                return false;
            } else {
                return Checks.areEqual(this.info, that.info);
            }
        }
    }
}
