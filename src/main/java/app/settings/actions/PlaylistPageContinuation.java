/*
 * Keeps the suspended locals of PlaylistPage.loadPlaylists between resumptions. Its fields hold
 * the account holder, the playlist list and the page reference, and label holds the resume point.
 * On resumption it records the value, sets the sign bit of label and re-enters loadPlaylists with
 * itself.
 */
package app.settings.actions;

import app.movie.ProviderAccount;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

import fr.selleren.atv.scenes.settings.PlaylistPage;

import java.util.ArrayList;

public final class PlaylistPageContinuation extends ContinuationImpl {
    public ProviderAccount holder;
    public ArrayList list;
    public Object result;
    public final PlaylistPage owner;
    public PlaylistPage pageRef;
    public int label;

    public PlaylistPageContinuation(PlaylistPage playlistPage, Continuation2 continuation) {
        super(continuation);
        this.owner = playlistPage;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPlaylists(this);
    }
}
