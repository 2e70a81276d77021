/*
 * Narrow view of a movie limited to its identifier, extension list and Playback. Movie implements
 * it.
 */
package app.movie;

import java.util.List;

public interface MovieSource {
    Identifier getIdentifier();
    List getExtensions();
    Playback getPlayback();
}
