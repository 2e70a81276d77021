/*
 * Represents one episode entry: identifying fields, a nested EpisodeInfo and a raw map of links.
 * equals, hashCode and toString each hand the info field to EpisodeInfo's own method. As a result,
 * an episode's comparison, hash and text cover every detail field of that nested object. links is
 * the only field hashed without a null check.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.Map;

public final class OneStreamEpisode {
    public final String id;
    public final Long tmdbId;
    public final Integer episodeNum;
    public final String title;
    public final String added;
    public final EpisodeInfo info;
    /**
     * A raw Map whose key and value types are unchecked. It must be non-null before hashing, and
     * an empty map hashes to 0 by the Map.hashCode contract.
     */
    public final Map links;
    public final Integer season;
	
    /**
     * Every argument, including the links map and the info object, is stored by reference without
     * checks.
     */
    public OneStreamEpisode(
            final String id,
            final Long tmdbId,
            final Integer episodeNum,
            final String title,
            final String added,
            final EpisodeInfo info,
            final Map links,
            final Integer season) {
        super();
        this.id = id;
        this.tmdbId = tmdbId;
        this.episodeNum = episodeNum;
        this.title = title;
        this.added = added;
        this.info = info;
        this.links = links;
        this.season = season;
    }
    
	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // Returns false for null or any other type; the class is final, so the check matches
        // exactly OneStreamEpisode.
        if (!(o instanceof OneStreamEpisode)) {
            return false;
        }
        
        final OneStreamEpisode another = (OneStreamEpisode) o;
        
		if (!areEqual(this.id, another.id)) {
			return false;
        }
		
		if (!areEqual(this.tmdbId, another.tmdbId)) {
			return false;
        }
		
		if (!areEqual(this.episodeNum, another.episodeNum)) {
			return false;
        }
		
        if (!areEqual(this.title, another.title)) {
            return false;
        }
        
        if (!areEqual(this.added, another.added)) {
            return false;
        }
        
        if (!areEqual(this.info, another.info)) {
            return false;
        }
        
        if (!areEqual(this.links, another.links)) {
            return false;
        }
        
        if (!areEqual(this.season, another.season)) {
            return false;
        }
        
        return true;
    }

	@Override
	public final int hashCode() {
		final int PRIME = 31;
	    int hash = 0;
	    
	    hash = PRIME * hash + ((id == null) ? 0 : id.hashCode());
	    hash = PRIME * hash + ((tmdbId == null) ? 0 : tmdbId.hashCode());
	    hash = PRIME * hash + ((episodeNum == null) ? 0 : episodeNum.hashCode());
	    hash = PRIME * hash + ((title == null) ? 0 : title.hashCode());
	    hash = PRIME * hash + ((added == null) ? 0 : added.hashCode());
	    // A null info counts as 0. Otherwise EpisodeInfo.hashCode supplies a value built from all
	    // ten of its fields.
	    hash = PRIME * hash + ((info == null) ? 0 : info.hashCode());
	    // links is dereferenced without a guard, so a null map throws NullPointerException here.
	    hash = PRIME * hash + links.hashCode();
	    hash = PRIME * hash + ((season == null) ? 0 : season.hashCode());
	    
	    return hash;
	}
	
	@Override
	public final String toString() {
		// info prints through EpisodeInfo.toString, so its Info(...) text appears nested inside
		// this one. A null field prints as null.
		return new StringBuilder()
			.append("OneStreamEpisode(")
			.append("id=").append(id)
			.append(", tmdb_id=").append(tmdbId)
			.append(", episode_num=").append(episodeNum)
			.append(", title=").append(title)
			.append(", added=").append(added)
			.append(", info=").append(info)
			.append(", links=").append(links)
			.append(", season=").append(season)
			.append(")")
			.toString();
	}
}
