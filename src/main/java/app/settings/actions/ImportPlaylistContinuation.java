/*
 * Holds the suspended state of ScreenModel.importPlaylist between resumptions. Its public fields
 * keep that method's locals, and label keeps its resume point. On resumption it stores the resumed
 * value and marks label, then re-enters importPlaylist with itself as continuation and null for
 * the other two arguments.
 */
package app.settings.actions;

import app.movie.AccountLink;
import app.movie.ProviderData;
import app.movie.RefreshPreferences;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

import accounts.ServerAccount;

import core.ResultWrapper;

import intrinsics.CoroutineSingletons;

import java.util.List;

public final class ImportPlaylistContinuation extends ContinuationImpl {
    public int count;
    public Object current;
    public String error;
    public List items;
    public ProviderData parser;
    public AccountLink request;
    public Object result;
    public ServerAccount source;
    public final ScreenModel owner;
    public int label;
    public int index;
    public String title;
    public String url;
    public RefreshPreferences playlist;

    public final Object invokeSuspend (Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits of label, e.g.
        // 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object result2 = ScreenModel.importPlaylist(this.owner, null, null, (Continuation2) this);
        // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller sees the
        // suspension. Any other result is wrapped in a ResultWrapper.
        return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : new ResultWrapper(result2);
    }

    public ImportPlaylistContinuation (ScreenModel screenModel, Continuation2 continuation) {
        super(continuation);
        this.owner = screenModel;
    }
}
