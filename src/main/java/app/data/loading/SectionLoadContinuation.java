/*
 * Holds the state of a suspended UploadListContinuation.load call: an Identifier, a result slot,
 * the resumed value and a label. Unlike its siblings, it stores the resumed value in state, not in
 * result.
 */
package app.data.loading;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.movie.Identifier;

public final class SectionLoadContinuation extends ContinuationImpl {
    public final UploadListContinuation owner;
    public Object result;
    public Identifier request;
    public Object state;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        state = value;
        label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }

    public SectionLoadContinuation(UploadListContinuation uploadListContinuation,
            Continuation continuation) {
        super(continuation);
        this.owner = uploadListContinuation;
    }
}
