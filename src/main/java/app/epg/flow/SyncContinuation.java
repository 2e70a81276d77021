/*
 * Stores the locals that ChangeWatcher.updateChanges needs across its suspension points so that it
 * can resume where it stopped. These are the two records, the iterator and list being walked, the
 * collected items and the entity in progress.
 */
package app.epg.flow;

import app.movie.Series;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import continuation.ContinuationImpl;
import core.ResultWrapper;
import records.Record;
import runtime.Continuation2;
import suspension.CoroutineSingletons;

public final class SyncContinuation extends ContinuationImpl {

    public int label;
    public Record first;
    public Iterator iterator;
    public List list;
    public Collection items;
    public ChangeWatcher repo;
    public Series entity;
    public Record second;
    public Object result;
    public final ChangeWatcher owner;

    public SyncContinuation(ChangeWatcher changeWatcher, Continuation2 continuation) {
        super(continuation);
        this.owner = changeWatcher;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object updateChanges = ChangeWatcher.updateChanges(this.owner, this);
        // The suspension marker is returned as is. A completed outcome is wrapped in a
        // ResultWrapper for the caller.
        return updateChanges == CoroutineSingletons.COROUTINE_SUSPENDED ? updateChanges : new ResultWrapper(updateChanges);
    }
}
