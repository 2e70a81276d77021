/*
 * Describes one video-on-demand listing entry in twelve public final fields set once by the
 * constructor, including a raw list of categories and a raw map of links. equals walks the fields
 * in declaration order through areEqual and stops at the first mismatch. hashCode combines the
 * same fields in the same order, starting from 0 with multiplier 31. toString prints each under a
 * snake_case label. The list and the map are shared with whoever built the object.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.List;
import java.util.Map;

public final class OneStreamMovie {
	public final Integer num;
	public final String name;	
    public final String streamType;
    public final String streamId;
    public final Long tmdbId;
    public final String streamIcon;
    public final Double rating;
    /**
     * rating and rating5Based are stored separately; this class performs no conversion between
     * them.
     */
    public final Double rating5Based;
    public final String added;
    /**
     * An Integer rather than a Boolean, stored as passed.
     */
    public final Integer isAdult;
    /**
     * categories and links are raw collection types. hashCode calls their hashCode directly, so
     * both must be non-null before hashing.
     */
    public final List categories;
    public final Map links;
    
    /**
     * Assigns each argument directly, so the categories list and links map stay shared with the
     * caller.
     */
    public OneStreamMovie(
            final Integer num,
            final String name,
            final String streamType,
            final String streamId,
            final Long tmdbId,
            final String streamIcon,
            final Double rating,
            final Double rating5Based,
            final String added,
            final Integer isAdult,
            final List categories,
            final Map links) {
        super();
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.tmdbId = tmdbId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5Based = rating5Based;
        this.added = added;
        this.isAdult = isAdult;
        this.categories = categories;
        this.links = links;
    }

	@Override
	public final int hashCode() {
		final int PRIME = 31;
		// Worked example: with every nullable field null, an empty categories list and an empty
		// links map, the result is 0 until categories adds 1. links then gives 31 * 1 + 0 = 31.
		int result = 0;
		result = PRIME * result + ((num == null) ? 0 : num.hashCode());
		result = PRIME * result + ((name == null) ? 0 : name.hashCode());
		result = PRIME * result + ((streamType == null) ? 0 : streamType.hashCode());
		result = PRIME * result + ((streamId == null) ? 0 : streamId.hashCode());
		result = PRIME * result + ((tmdbId == null) ? 0 : tmdbId.hashCode());
		result = PRIME * result + ((streamIcon == null) ? 0 : streamIcon.hashCode());
		result = PRIME * result + ((rating == null) ? 0 : rating.hashCode());
		result = PRIME * result + ((rating5Based == null) ? 0 : rating5Based.hashCode());
		result = PRIME * result + ((added == null) ? 0 : added.hashCode());
		result = PRIME * result + ((isAdult == null) ? 0 : isAdult.hashCode());
		// Neither categories nor links has a null guard, so either one being null throws
		// NullPointerException.
		result = PRIME * result + categories.hashCode();
		result = PRIME * result + links.hashCode();
		return result;
	}

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // The instanceof test also handles null, and the class being final restricts matches to
        // OneStreamMovie itself.
        if (!(o instanceof OneStreamMovie)) {
            return false;
        }
        
        final OneStreamMovie another = (OneStreamMovie) o;
        
		if (!areEqual(this.num, another.num)) {
			return false;
        }
        
		if (!areEqual(this.name, another.name)) {
			return false;
        }
        
		if (!areEqual(this.streamType, another.streamType)) {
			return false;
        }
        
		if (!areEqual(this.streamId, another.streamId)) {
			return false;
        }
        
		if (!areEqual(this.tmdbId, another.tmdbId)) {
			return false;
        }
        
		if (!areEqual(this.streamIcon, another.streamIcon)) {
			return false;
        }
        
		if (!areEqual(this.rating, another.rating)) {
			return false;
        }
        
		if (!areEqual(this.rating5Based, another.rating5Based)) {
			return false;
        }
        
		if (!areEqual(this.added, another.added)) {
			return false;
        }
        
		if (!areEqual(this.isAdult, another.isAdult)) {
			return false;
        }
        
		if (!areEqual(this.categories, another.categories)) {
			return false;
        }
        
		if (!areEqual(this.links, another.links)) {
			return false;
        }
        
        return true;
    }
	
	@Override
	public final String toString() {
		StringBuilder strBuilder = new StringBuilder();
		// A null field appends as the text null, and the collections print through their own
		// toString.
		strBuilder
			.append("OneStreamMovie")
			.append("(")
			.append("num").append('=').append(num).append(", ")
			.append("name").append('=').append(name).append(", ")
			.append("stream_type").append('=').append(streamType).append(", ")
			.append("stream_id").append('=').append(streamId).append(", ")
			.append("tmdb_id").append('=').append(tmdbId).append(", ")
			.append("stream_icon").append('=').append(streamIcon).append(", ")
			.append("rating").append('=').append(rating).append(", ")
			.append("rating_5based").append('=').append(rating5Based).append(", ")
			.append("added").append('=').append(added).append(", ")
			.append("is_adult").append('=').append(isAdult).append(", ")
			.append("categories").append('=').append(categories).append(", ")
			.append("links").append('=').append(links)
			.append(")");
		
		return strBuilder.toString();
	}
}
