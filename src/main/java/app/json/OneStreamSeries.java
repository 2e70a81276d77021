/*
 * Describes one series entry as seventeen public final fields filled once by the constructor,
 * including two raw lists, backdropPath and categories. equals compares the fields in declaration
 * order through areEqual and returns false at the first difference. hashCode folds the same fields
 * in the same order: it starts from 0 and multiplies by 31 before adding each field's hash.
 * toString prints every field under a snake_case label. Both lists are held by reference and must
 * be non-null whenever the object is hashed.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.List;

public final class OneStreamSeries {
	public final Integer num;
	public final String name;	
    public final String seriesId;
    public final Long tmdbId;
    public final String cover;
    public final String youtubeTrailer;
    public final String genre;
    public final String releaseDate;
    public final String plot;
    public final String cast;
    public final Double rating;
    /**
     * Two ratings are stored side by side, and nothing here derives one from the other.
     */
    public final Double rating5Based;
    public final String director;
    /**
     * A raw List with no element type check, stored by reference. hashCode calls
     * backdropPath.hashCode() without a null test.
     */
    public final List backdropPath;
    public final String lastModified;
    public final Integer episodeRunTime;
    /**
     * Also a raw List with the same non-null requirement for hashing as backdropPath.
     */
    public final List categories;
    
    /**
     * Arguments are assigned as passed, with no validation and no copies of either list.
     */
    public OneStreamSeries(
            final Integer num,
            final String name,
            final String seriesId,
            final Long tmdbId,
            final String cover,
            final String youtubeTrailer,
            final String genre,
            final String releaseDate,
            final String plot,
            final String cast,
            final Double rating,
            final Double rating5Based,
            final String director,
            final List backdropPath,
            final String lastModified,
            final Integer episodeRunTime,
            final List categories) {
        super();
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.tmdbId = tmdbId;
        this.cover = cover;
        this.youtubeTrailer = youtubeTrailer;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.rating5Based = rating5Based;
        this.director = director;
        this.backdropPath = backdropPath;
        this.lastModified = lastModified;
        this.episodeRunTime = episodeRunTime;
        this.categories = categories;
    }

	@Override
	public final int hashCode() {
		final int PRIME = 31;
		// Worked example: with every nullable field null and both lists empty, the value is 0
		// until backdropPath adds 1. lastModified and episodeRunTime then make it 31 and 961, and
		// categories gives 31 * 961 + 1 = 29792.
		int result = 0;
		result = PRIME * result + ((num == null) ? 0 : num.hashCode());
		result = PRIME * result + ((name == null) ? 0 : name.hashCode());
		result = PRIME * result + ((seriesId == null) ? 0 : seriesId.hashCode());
		result = PRIME * result + ((tmdbId == null) ? 0 : tmdbId.hashCode());
		result = PRIME * result + ((cover == null) ? 0 : cover.hashCode());
		result = PRIME * result + ((youtubeTrailer == null) ? 0 : youtubeTrailer.hashCode());
		result = PRIME * result + ((genre == null) ? 0 : genre.hashCode());
		result = PRIME * result + ((releaseDate == null) ? 0 : releaseDate.hashCode());
		result = PRIME * result + ((plot == null) ? 0 : plot.hashCode());
		result = PRIME * result + ((cast == null) ? 0 : cast.hashCode());		
		result = PRIME * result + ((rating == null) ? 0 : rating.hashCode());
		result = PRIME * result + ((rating5Based == null) ? 0 : rating5Based.hashCode());
		result = PRIME * result + ((director == null) ? 0 : director.hashCode());
		// backdropPath and categories have no null guard, so a null list throws
		// NullPointerException. An empty list adds 1, per the List.hashCode contract.
		result = PRIME * result + backdropPath.hashCode();
		result = PRIME * result + ((lastModified == null) ? 0 : lastModified.hashCode());
		result = PRIME * result + ((episodeRunTime == null) ? 0 : episodeRunTime.hashCode());
		result = PRIME * result + categories.hashCode();
		
		return result;
	}

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // The instanceof test fails for null. Because OneStreamSeries is final, only instances of
        // this exact class pass.
        if (!(o instanceof OneStreamSeries)) {
            return false;
        }
        
        final OneStreamSeries another = (OneStreamSeries) o;
        
		if (!areEqual(this.num, another.num)) {
			return false;
        }
        
		if (!areEqual(this.name, another.name)) {
			return false;
        }
        
		if (!areEqual(this.seriesId, another.seriesId)) {
			return false;
        }
        
		if (!areEqual(this.tmdbId, another.tmdbId)) {
			return false;
        }
        
		if (!areEqual(this.cover, another.cover)) {
			return false;
        }
        
		if (!areEqual(this.youtubeTrailer, another.youtubeTrailer)) {
			return false;
        }
        
		if (!areEqual(this.genre, another.genre)) {
			return false;
        }
        
		if (!areEqual(this.releaseDate, another.releaseDate)) {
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
        
		if (!areEqual(this.rating5Based, another.rating5Based)) {
			return false;
        }
        
		if (!areEqual(this.director, another.director)) {
			return false;
        }
        
		if (!areEqual(this.backdropPath, another.backdropPath)) {
			return false;
        }
        
		if (!areEqual(this.lastModified, another.lastModified)) {
			return false;
        }
        
		if (!areEqual(this.episodeRunTime, another.episodeRunTime)) {
			return false;
        }
        
		if (!areEqual(this.categories, another.categories)) {
			return false;
        }
        
        return true;
    }
	
	@Override
	public final String toString() {
		StringBuilder strBuilder = new StringBuilder();
		// A null field prints as null, and the two lists print through their own toString.
		strBuilder
			.append("OneStreamSeries")
			.append("(")
			.append("num").append('=').append(num).append(", ")
			.append("name").append('=').append(name).append(", ")
			.append("series_id").append('=').append(seriesId).append(", ")
			.append("tmdb_id").append('=').append(tmdbId).append(", ")
			.append("cover").append('=').append(cover).append(", ")
			.append("youtube_trailer").append('=').append(youtubeTrailer).append(", ")
			.append("genre").append('=').append(genre).append(", ")
			.append("release_date").append('=').append(releaseDate).append(", ")
			.append("plot").append('=').append(plot).append(", ")
			.append("cast").append('=').append(cast).append(", ")
			.append("rating").append('=').append(rating).append(", ")
			.append("rating_5based").append('=').append(rating5Based).append(", ")
			.append("director").append('=').append(director).append(", ")
			.append("backdrop_path").append('=').append(backdropPath).append(", ")
			.append("last_modified").append('=').append(lastModified).append(", ")
			.append("episode_run_time").append('=').append(episodeRunTime).append(", ")
			.append("categories").append('=').append(categories)
			.append(")");
		
		return strBuilder.toString();
	}
}
