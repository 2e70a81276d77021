/*
 * Holds the state of a suspended UploadNameContinuation.load call: the source object, a
 * StreamInfo, the last resumed value and a label. On resume it records the value, sets the label's
 * sign bit and calls load again with itself.
 */
package app.data.loading;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.StreamInfo;

public final class CategorySourceContinuation extends ContinuationImpl {
    public final UploadNameContinuation owner;
    public UploadNameContinuation source;
    public Object result;
    public StreamInfo loadResult;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }

    public CategorySourceContinuation(UploadNameContinuation uploadNameContinuation,
            Continuation continuation) {
        super(continuation);
        this.owner = uploadNameContinuation;
    }
}
