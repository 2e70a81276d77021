/*
 * Holds a movie's stream id, name, add time, category id and container extension, all nullable and
 * immutable. equals is declared before hashCode here, but both visit the five fields in the same
 * order.
 */
package app.model;


import app.movie.Checks;

public final class MovieData {
    public final Long streamId;
    public final String name;
    public final Long added;
    public final Long categoryId;
    public final String containerExtension;

    public MovieData(Long streamId, String name, Long added, Long categoryId, String containerExtension) {
        this.streamId = streamId;
        this.name = name;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null field as the text null, the same as the string
        // concatenation used in the sibling types.
        return new StringBuilder("Data(stream_id=").append(streamId).append(", name=").append(name)
                .append(", added=").append(added).append(", category_id=").append(categoryId)
                .append(", container_extension=").append(containerExtension).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MovieData)) {
            return false;
        } else {
            MovieData that = (MovieData) other;
            // The check starts with the stream id and returns false at the first field that
            // differs.
            if (!Checks.areEqual(this.streamId, that.streamId)) {
                return false;
            } else if (!Checks.areEqual(this.name, that.name)) {
                return false;
            } else if (!Checks.areEqual(this.added, that.added)) {
                return false;
            } else if (!Checks.areEqual(this.categoryId, that.categoryId)) {
                return false;
            } else {
                return Checks.areEqual(this.containerExtension, that.containerExtension);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: stream id 2L with the other four fields null gives 2 * 31^4 = 2 * 923521 =
        // 1847042.
        int result = this.streamId == null ? 0 : this.streamId.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.added == null ? 0 : this.added.hashCode());
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        result = result * 31 + (this.containerExtension == null ? 0 : this.containerExtension.hashCode());
        return result;
    }
}
