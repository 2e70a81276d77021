/*
 * Holds the descriptive details of one movie in public final fields that the constructor fixes,
 * two of them raw untyped lists. equals compares the fifteen fields one after another through
 * areEqual and returns false at the first difference. hashCode folds the same fields in the same
 * order, and toString prints them with snake_case labels. The constructor keeps the lists it is
 * given by reference. Changing those lists after construction therefore changes what equals,
 * hashCode and toString report for this object.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.List;

public final class MovieInfo {

	public final String movieImage;
	public final Long tmdbId;
	public final String backdrop;
	public final String youtubeTrailer;
	public final String genre;
	public final String plot;
	public final String cast;
	public final Double rating;
	public final String director;
	public final String releaseDate;
	/**
	 * A raw List, so its element type is never checked. hashCode calls backdropPath.hashCode()
	 * directly, so this list must be non-null before the object is hashed.
	 */
	public final List backdropPath;
	public final Integer durationSecs;
	public final String duration;
	/**
	 * Kept as an Integer, not a Boolean, so whatever number the caller passes is stored unchanged.
	 */
	public final Integer isAdult;
	public final List categories;
	
    /**
     * Arguments are assigned as given: no null checks and no copies of backdropPath or categories,
     * which stay shared with the caller.
     */
    public MovieInfo(
            String movieImage,
    		Long tmdbId,
            String backdrop,
            String youtubeTrailer,
            String genre,
            String plot,
            String cast,
            Double rating,
            String director,
            String releaseDate,
            List backdropPath,
            Integer durationSecs,
            String duration,
            Integer isAdult,
            List categories) {
        super();
        this.movieImage = movieImage;
        this.tmdbId = tmdbId;
        this.backdrop = backdrop;
        this.youtubeTrailer = youtubeTrailer;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.backdropPath = backdropPath;
        this.durationSecs = durationSecs;
        this.duration = duration;
        this.isAdult = isAdult;
        this.categories = categories;
    }
    
	@Override
	public final int hashCode() {
		final int PRIME = 31;
	    // The hash starts at 0, and each field then multiplies the running value by 31 before
	    // adding its own hash, with 0 for a null field.
	    int result = 0;
	    
	    result = PRIME * result + ((movieImage == null) ? 0 : movieImage.hashCode());
	    result = PRIME * result + ((tmdbId == null) ? 0 : tmdbId.hashCode());
	    result = PRIME * result + ((backdrop == null) ? 0 : backdrop.hashCode());
	    result = PRIME * result + ((youtubeTrailer == null) ? 0 : youtubeTrailer.hashCode());
	    result = PRIME * result + ((genre == null) ? 0 : genre.hashCode());
	    result = PRIME * result + ((plot == null) ? 0 : plot.hashCode());
	    result = PRIME * result + ((cast == null) ? 0 : cast.hashCode());
	    result = PRIME * result + ((rating == null) ? 0 : rating.hashCode());
	    result = PRIME * result + ((director == null) ? 0 : director.hashCode());
	    result = PRIME * result + ((releaseDate == null) ? 0 : releaseDate.hashCode());
	    // Unlike the fields around it, backdropPath has no null guard, and neither does categories
	    // at the end. A null list makes hashCode throw NullPointerException. By the List.hashCode
	    // contract, an empty list contributes 1.
	    result = PRIME * result + backdropPath.hashCode();
	    result = PRIME * result + ((durationSecs == null) ? 0 : durationSecs.hashCode());
	    result = PRIME * result + ((duration == null) ? 0 : duration.hashCode());
	    result = PRIME * result + ((isAdult == null) ? 0 : isAdult.hashCode());
	    result = PRIME * result + categories.hashCode();
	    
	    return result;
	}

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // The instanceof test also rejects null. Since MovieInfo is final, no subclass can make
        // equality one-sided.
        if (!(o instanceof MovieInfo)) {
            return false;
        }
        
        final MovieInfo another = (MovieInfo) o;
        
		if (!areEqual(this.movieImage, another.movieImage)) {
			return false;
        }
		
		if (!areEqual(this.tmdbId, another.tmdbId)) {
			return false;
        }
		
        if (!areEqual(this.backdrop, another.backdrop)) {
            return false;
        }
        
        if (!areEqual(this.youtubeTrailer, another.youtubeTrailer)) {
            return false;
        }
        
        if (!areEqual(this.genre, another.genre)) {
            return false;
        }
        
        if (!areEqual(this.plot, another.plot)) {
            return false;
        }
        
        if (!areEqual(this.cast, another.cast)) {
            return false;
        }
        
        if (!areEqual(this.rating, another.rating)) {
            return false;
        }
        
        if (!areEqual(this.director, another.director)) {
            return false;
        }
        
        if (!areEqual(this.releaseDate, another.releaseDate)) {
            return false;
        }
        
        if (!areEqual(this.backdropPath, another.backdropPath)) {
            return false;
        }
        
        if (!areEqual(this.durationSecs, another.durationSecs)) {
            return false;
        }
        
        if (!areEqual(this.duration, another.duration)) {
            return false;
        }
        
        if (!areEqual(this.isAdult, another.isAdult)) {
            return false;
        }
        
        if (!areEqual(this.categories, another.categories)) {
            return false;
        }
        
        return true;
    }

	@Override
	public final String toString() {
		// StringBuilder.append writes null for a null field. The two lists print through their own
		// toString, so their elements appear inline.
		StringBuilder strBuilder = new StringBuilder();
		strBuilder
			.append("Info")
			.append("(")
			.append("movie_image").append('=').append(movieImage).append(", ")
			.append("tmdb_id").append('=').append(tmdbId).append(", ")
			.append("backdrop").append('=').append(backdrop).append(", ")
			.append("youtube_trailer").append('=').append(youtubeTrailer).append(", ")
			.append("genre").append('=').append(genre).append(", ")
			.append("plot").append('=').append(plot).append(", ")
			.append("cast").append('=').append(cast).append(", ")			
			.append("rating").append('=').append(rating).append(", ")
			.append("director").append('=').append(director).append(", ")
			.append("release_date").append('=').append(releaseDate).append(", ")
			.append("backdrop_path").append('=').append(backdropPath).append(", ")
			.append("duration_secs").append('=').append(durationSecs).append(", ")
			.append("duration").append('=').append(duration).append(", ")
			.append("is_adult").append('=').append(isAdult).append(", ")
			.append("categories").append('=').append(categories)			
			.append(")");
		
		return strBuilder.toString();
	}
}
