/*
 * Continuation for a suspended emit on a ChainedCollector, keeping the resumed value, the state
 * label and a caller reference.
 */
package app.flow2;

import coroutines.Continuation2;
import suspension.ContinuationImpl;

public final class ResumableCallE extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChainedCollector owner;
    public ChainedCollector caller;

    public ResumableCallE(ChainedCollector owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before emit is called again, this time with a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
