/*
 * Describes one live channel entry as twelve public final fields filled by the constructor. equals
 * checks the fields in declaration order through areEqual and returns false at the first
 * difference. hashCode folds the same fields in the same order with multiplier 31. toString lists
 * every field under a snake_case label. The categories list is held by reference and is the only
 * field that hashCode dereferences without a null check.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.List;

public final class OneStreamChannel {
	public final Integer num;
	public final String name;
    public final String streamType;
    public final String streamId;
    public final String streamIcon;
    public final String epgChannelId;
    public final String createdAt;
    /**
     * An Integer rather than a Boolean; any number passed in is kept as is.
     */
    public final Integer isAdult;
    /**
     * A raw List whose element type is not checked. It must be non-null before hashing, since
     * hashCode calls categories.hashCode() directly.
     */
    public final List categories;
    /**
     * The three archive fields are stored independently, and nothing here ties tvArchive,
     * tvArchiveId and tvArchiveDuration to one another.
     */
    public final Integer tvArchive;
    public final String tvArchiveId;
    public final Integer tvArchiveDuration;
    
    /**
     * The final parameters only stop reassignment inside the constructor. Values, including the
     * categories list, are stored as passed, without copies or checks.
     */
    public OneStreamChannel(
            final Integer num,
            final String name,
            final String streamType,
            final String streamId,
            final String streamIcon,
            final String epgChannelId,
            final String createdAt,
            final Integer isAdult,
            final List categories,
            final Integer tvArchive,
            final String tvArchiveId,
            final Integer tvArchiveDuration) {
        super();
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.createdAt = createdAt;
        this.isAdult = isAdult;
        this.categories = categories;
        this.tvArchive = tvArchive;
        this.tvArchiveId = tvArchiveId;
        this.tvArchiveDuration = tvArchiveDuration;
    }

    @Override
	public final int hashCode() {
		final int PRIME = 31;
		// Worked example: if every nullable field is null and categories is an empty list, the
		// value stays 0 until categories adds 1. The three later fields then multiply it by 31
		// each, giving 31^3 = 29791.
		int result = 0;
		result = PRIME * result + ((num == null) ? 0 : num.hashCode());
		result = PRIME * result + ((name == null) ? 0 : name.hashCode());
		result = PRIME * result + ((streamType == null) ? 0 : streamType.hashCode());
		result = PRIME * result + ((streamId == null) ? 0 : streamId.hashCode());
		result = PRIME * result + ((streamIcon == null) ? 0 : streamIcon.hashCode());
		result = PRIME * result + ((epgChannelId == null) ? 0 : epgChannelId.hashCode());
		result = PRIME * result + ((createdAt == null) ? 0 : createdAt.hashCode());
		result = PRIME * result + ((isAdult == null) ? 0 : isAdult.hashCode());
		// There is no null guard here, so a null categories list throws NullPointerException. An
		// empty list adds 1, per the List.hashCode contract.
		result = PRIME * result + categories.hashCode();
		result = PRIME * result + ((tvArchive == null) ? 0 : tvArchive.hashCode());
		result = PRIME * result + ((tvArchiveId == null) ? 0 : tvArchiveId.hashCode());
		result = PRIME * result + ((tvArchiveDuration == null) ? 0 : tvArchiveDuration.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // The instanceof test fails for null as well as for other types. The class is final, so
        // only OneStreamChannel instances get past it.
        if (!(o instanceof OneStreamChannel)) {
            return false;
        }
        
        final OneStreamChannel anotherOneStreamChannel = (OneStreamChannel) o;
        
		if (!areEqual(this.num, anotherOneStreamChannel.num)) {
			return false;
        }
        
		if (!areEqual(this.name, anotherOneStreamChannel.name)) {
			return false;
        }
        
		if (!areEqual(this.streamType, anotherOneStreamChannel.streamType)) {
			return false;
        }
        
		if (!areEqual(this.streamId, anotherOneStreamChannel.streamId)) {
			return false;
        }
        
		if (!areEqual(this.streamIcon, anotherOneStreamChannel.streamIcon)) {
			return false;
        }
        
		if (!areEqual(this.epgChannelId, anotherOneStreamChannel.epgChannelId)) {
			return false;
        }
        
		if (!areEqual(this.createdAt, anotherOneStreamChannel.createdAt)) {
			return false;
        }
        
		if (!areEqual(this.isAdult, anotherOneStreamChannel.isAdult)) {
			return false;
        }
        
		if (!areEqual(this.categories, anotherOneStreamChannel.categories)) {
			return false;
        }
        
		if (!areEqual(this.tvArchive, anotherOneStreamChannel.tvArchive)) {
			return false;
        }
        
		if (!areEqual(this.tvArchiveId, anotherOneStreamChannel.tvArchiveId)) {
			return false;
        }
        
		if (!areEqual(this.tvArchiveDuration, anotherOneStreamChannel.tvArchiveDuration)) {
			return false;
        }
        
        return true;
    }
	
	@Override
	public final String toString() {
		// A null field prints as null. The snake_case labels follow the order the fields are
		// declared.
		StringBuilder strBuilder = new StringBuilder();
		strBuilder
			.append("OneStreamChannel")
			.append("(")
			.append("num").append('=').append(num).append(", ")
			.append("name").append('=').append(name).append(", ")
			.append("stream_type").append('=').append(streamType).append(", ")
			.append("stream_id").append('=').append(streamId).append(", ")
			.append("stream_icon").append('=').append(streamIcon).append(", ")
			.append("epg_channel_id").append('=').append(epgChannelId).append(", ")
			.append("created_at").append('=').append(createdAt).append(", ")
			.append("is_adult").append('=').append(isAdult).append(", ")
			.append("categories").append('=').append(categories).append(", ")
			.append("tv_archive").append('=').append(tvArchive).append(", ")
			.append("tv_archive_id").append('=').append(tvArchiveId).append(", ")
			.append("tv_archive_duration").append('=').append(tvArchiveDuration)
			.append(")");
		
		return strBuilder.toString();
	}
}
