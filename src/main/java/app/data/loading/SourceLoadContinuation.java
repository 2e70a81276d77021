/*
 * Holds the state of a suspended SyncRepository.load call in two untyped slots plus a result and a
 * label. On resume it saves the value, sets the label's sign bit and re-enters load with itself.
 */
package app.data.loading;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public final SyncRepository owner;
    public Object first;
    public Object result;
    public Object second;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }

    public SourceLoadContinuation(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.owner = syncRepository;
    }
}
