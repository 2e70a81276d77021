/*
 * Holds one episode's descriptive details in public final fields that the constructor sets once
 * and nothing changes afterwards. equals, hashCode and toString each walk all ten fields in the
 * same order. equals compares them through areEqual and stops at the first mismatch. hashCode
 * folds the same fields into one int, so objects built from the same values hash alike. Any field
 * may be null here: hashCode counts a null field as 0, and toString prints it as null.
 */
package app.json;

import static app.movie.Checks.areEqual;

public final class EpisodeInfo {
    
    public final String movieImage;
    public final String releaseDate;
    public final String youtubeTrailer;
    public final String plot;
    public final String caseName;
    
    public final Double rating;
    public final Double rating5Based;
    public final String director;

	/**
	 * The running time is kept in two forms side by side, a whole-second count and a text form,
	 * and nothing here checks that they agree.
	 */
	public final Integer durationSecs;
	public final String duration;
	
    /**
     * The parameter duration_secs fills the durationSecs field; every argument is stored exactly
     * as passed, with no null or range checks.
     */
    public EpisodeInfo(
            String movieImage,
            String releaseDate,
            String youtubeTrailer,
            String plot,
            String caseName,
            Double rating,
            Double rating5Based,
            String director,
            Integer duration_secs,
            String duration) {
        super();
        this.movieImage = movieImage;
        this.releaseDate = releaseDate;
        this.youtubeTrailer = youtubeTrailer;
        this.plot = plot;
        this.caseName = caseName;
        this.rating = rating;
        this.rating5Based = rating5Based;
        this.director = director;
        this.durationSecs = duration_secs;
        this.duration = duration;
    }
    
	@Override
	public final String toString() {
		// String concatenation turns a null field into the text null. The leading label Info is
		// the same one MovieInfo prints, so the text alone does not show which class produced it.
		return 
			"Info(movie_image=" +
			this.movieImage +
			", releaseDate=" +
			this.releaseDate +
			", youtube_trailer=" +
			this.youtubeTrailer +
			", plot=" +
			this.plot +
			", case=" +
			this.caseName +
			", rating=" +
			this.rating +
			", rating_5based=" +
			this.rating5Based +
			", director=" +
			this.director +
			", duration_secs=" +
			this.durationSecs +
			", duration=" +
			this.duration +
			")";
	}

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // The instanceof test also returns false when o is null. Because the class is final, it
        // accepts only EpisodeInfo itself, which keeps a.equals(b) and b.equals(a) in step.
        if (!(o instanceof EpisodeInfo)) {
            return false;
        }
        
        final EpisodeInfo another = (EpisodeInfo) o;
        
		if (!areEqual(this.movieImage, another.movieImage)) {
			return false;
        }
		
		if (!areEqual(this.releaseDate, another.releaseDate)) {
			return false;
        }
		
        if (!areEqual(this.youtubeTrailer, another.youtubeTrailer)) {
            return false;
        }
        
        if (!areEqual(this.plot, another.plot)) {
            return false;
        }
        
        if (!areEqual(this.caseName, another.caseName)) {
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
        
        if (!areEqual(this.durationSecs, another.durationSecs)) {
            return false;
        }
        
        if (!areEqual(this.duration, another.duration)) {
            return false;
        }
        
        return true;
    }

	@Override
	public final int hashCode() {
		final int PRIME = 31;
	    // Starts at 0 and applies result = 31 * result + h once per field, where h is 0 for a null
	    // field, in the same order equals checks them; int overflow wraps silently. Example: if
	    // only durationSecs is 90, the result is 0 up to durationSecs, then 90, then 31 * 90 =
	    // 2790 after the null duration.
	    int result = 0;
	    
	    result = PRIME * result + ((movieImage == null) ? 0 : movieImage.hashCode());
	    result = PRIME * result + ((releaseDate == null) ? 0 : releaseDate.hashCode());
	    result = PRIME * result + ((youtubeTrailer == null) ? 0 : youtubeTrailer.hashCode());
	    result = PRIME * result + ((plot == null) ? 0 : plot.hashCode());
	    result = PRIME * result + ((caseName == null) ? 0 : caseName.hashCode());
	    result = PRIME * result + ((rating == null) ? 0 : rating.hashCode());
	    result = PRIME * result + ((rating5Based == null) ? 0 : rating5Based.hashCode());
	    result = PRIME * result + ((director == null) ? 0 : director.hashCode());
	    result = PRIME * result + ((durationSecs == null) ? 0 : durationSecs.hashCode());
	    result = PRIME * result + ((duration == null) ? 0 : duration.hashCode());
	    
	    return result;
	}
}
