/*
 * Continuation holding the state of a suspended OptionsEmitter.emit call and re-entering emit with
 * itself on resume.
 */
package app.vod.details;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SyncContinuation extends ContinuationImpl {

    public final OptionsEmitter owner;
    public Object result;
    public int label;

    public SyncContinuation(OptionsEmitter optionsEmitter, Continuation2 continuation2) {
        super(continuation2);
        this.owner = optionsEmitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
