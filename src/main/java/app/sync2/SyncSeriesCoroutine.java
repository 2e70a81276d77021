/*
 * Continuation for SyncRepository.syncSeries that carries the resume value, the label and further
 * fields where syncSeries keeps its working values between suspensions.
 */
package app.sync2;

import core.ResultWrapper;
import coroutineimpl.ContinuationImpl;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

public final class SyncSeriesCoroutine extends ContinuationImpl {
    public final /* synthetic */ SyncRepository repository;

    public Object result;

    public int label;

    public Object batch;

    public Object collection;

    public Object iterator;

    public Object element;

    public Object destination;

    public int index;

    public int count;

    public SyncSeriesCoroutine(SyncRepository syncRepository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags re-entry, so syncSeries resumes from the saved label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.syncSeries(this);
        // The suspension marker is returned as it is, and any other value is boxed in a
        // ResultWrapper.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultWrapper(value);
    }
}
