/*
 * Continuation for the static SyncRepository.loadSources, whose public fields hold the values that
 * function keeps between suspensions.
 */
package app.sync2;

import app.movie.ContentType;
import coroutineimpl.ContinuationImpl;
import coroutines.Continuation2;
import java.util.Collection;
import java.util.List;

public final class LoadSourcesCoroutine extends ContinuationImpl {
    public SyncRepository repository;
    public Collection collected;
    public int label;
    public Object result;
    public ContentType[] types;
    public int index;
    public int count;

    public List items;

    public LoadSourcesCoroutine(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadSources it is being resumed, so it continues from the
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return SyncRepository.loadSources(null, this);
    }
}
