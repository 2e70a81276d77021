/*
 * Keeps the suspended locals of PlaylistRepository.loadItems, namely cursor, items and repository,
 * along with its resume point. When resumed it records the value, sets the sign bit of label, and
 * returns whatever loadItems gives back when re-entered with this object.
 */
package app.settings.actions;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

import core.LoadCursor;

import java.util.List;

public final class PlaylistLoadContinuation extends ContinuationImpl {
    public LoadCursor cursor;
    public List items;
    public PlaylistRepository repo;
    public Object result;
    public final PlaylistRepository owner;
    public int label;

    public PlaylistLoadContinuation (PlaylistRepository playlistRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = playlistRepository;
    }

    public final Object invokeSuspend (Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadItems(this);
    }
}
