/*
 * Holds one stream record: an identifier, a name, an added value and a raw map of links, all
 * public final and set by the constructor. equals compares the four fields in order through
 * areEqual and stops at the first difference. hashCode combines them with multiplier 31. toString
 * prints them with snake_case labels. The links map is kept by reference and must be non-null for
 * hashCode.
 */
package app.json;

import static app.movie.Checks.areEqual;

import java.util.Map;

public final class Vod {

	public final String streamId;
	public final String name;
	public final String added;
    /**
     * A raw Map whose key and value types are unchecked. It is shared with the caller, since the
     * constructor stores it without copying.
     */
    public final Map links;
	
    public Vod(
            final String streamId,
            final String name,
            final String added,
            final Map links) {
        super();
        this.streamId = streamId;
        this.name = name;
        this.added = added;
        this.links = links;
    }
    
	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // Also returns false for null; as the class is final, only Vod instances match.
        if (!(o instanceof Vod)) {
            return false;
        }
        
        final Vod another = (Vod) o;
        
		if (!areEqual(this.streamId, another.streamId)) {
			return false;
        }
		
		if (!areEqual(this.name, another.name)) {
			return false;
        }
		
        if (!areEqual(this.added, another.added)) {
            return false;
        }
        
        if (!areEqual(this.links, another.links)) {
            return false;
        }
        
        return true;
    }

	@Override
	public final int hashCode() {
		final int PRIME = 31;
	    // Worked example: with streamId, name and added all null and an empty links map, every
	    // step yields 0. The empty map hashes to 0 by the Map.hashCode contract, so the result is
	    // 0.
	    int hash = 0;
	    
	    hash = PRIME * hash + ((streamId == null) ? 0 : streamId.hashCode());
	    hash = PRIME * hash + ((name == null) ? 0 : name.hashCode());
	    hash = PRIME * hash + ((added == null) ? 0 : added.hashCode());	    
	    // No null guard here: a null links map makes hashCode throw NullPointerException.
	    hash = PRIME * hash + links.hashCode();
	    
	    return hash;
	}
	
	@Override
	public final String toString() {
		// A null field prints as null, and links prints through the map's own toString.
		return new StringBuilder()
			.append("Vod(")        	
			.append("stream_id=").append(streamId)
			.append(", name=").append(name)
			.append(", added=").append(added)
			.append(", links=").append(links)
			.append(")")
			.toString();
	}
}
