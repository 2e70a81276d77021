/*
 * Pairs a movie's MovieInfo with its Vod record. equals, hashCode and toString combine the two
 * parts by delegating to those classes' own methods. A null part is allowed in every method here.
 */
package app.json;

import static app.movie.Checks.areEqual;

public final class OneStreamMovieDetails {
	public final MovieInfo info;
	public final Vod vod;
	
    public OneStreamMovieDetails(
            final MovieInfo info,
            final Vod vod) {
        super();
        this.info = info;
        this.vod = vod;
    }

	@Override
	public final int hashCode() {
		final int PRIME = 31;
	    // Hashes info first, then vod; a null part counts as 0, so two null parts give 0. A
	    // non-null part goes through its own hashCode, which needs that part's list or map fields
	    // to be non-null.
	    int result = 0;
	    
	    result = PRIME * result + ((info == null) ? 0 : info.hashCode());
	    result = PRIME * result + ((vod == null) ? 0 : vod.hashCode());
	   
	    return result;
	}

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // Rejects null and other types. The class is final, so matches are exact.
        if (!(o instanceof OneStreamMovieDetails)) {
            return false;
        }
        
        final OneStreamMovieDetails another = (OneStreamMovieDetails) o;
        
		if (!areEqual(this.info, another.info)) {
			return false;
        }
		
		if (!areEqual(this.vod, another.vod)) {
			return false;
        }		

        return true;
    }

	@Override
	public final String toString() {
		StringBuilder strBuilder = new StringBuilder();
		// Each part prints through its own toString, giving nested Info(...) and Vod(...) text, or
		// null for a missing part.
		strBuilder
			.append("OneStreamMovieDetails")
			.append("(")
			.append("info").append('=').append(info).append(", ")
			.append("vod").append('=').append(vod).append(")");
		
		return strBuilder.toString();
	}
}
