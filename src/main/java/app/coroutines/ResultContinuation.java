/*
 * A continuation that stores the value it is resumed with, then re-enters the owning Pipeline's
 * resume method with itself, keeping source and label across suspensions.
 */
package app.coroutines;

import continuation.Continuation2;

import coroutineimpl.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Pipeline source;
    public Object result;
    public final Pipeline this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while leaving its lower bits intact, before Pipeline.resume
        // reads this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }

    public ResultContinuation(Pipeline pipeline, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = pipeline;
    }
}
