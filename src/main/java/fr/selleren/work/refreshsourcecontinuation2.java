/* State of RefreshScheduler.cancelAll while it waits for WorkManager (the decompiled state machine's continuation). */
package fr.selleren.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the last result and the label of RefreshScheduler.cancelAll between suspensions. owner is
 * the scheduler whose cancelAll is re-entered on resumption.
 */
final class refreshsourcecontinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final RefreshScheduler owner;

    refreshsourcecontinuation2(RefreshScheduler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label before re-entering cancelAll, which reads result and label
        // from this object to continue.
        this.label |= Integer.MIN_VALUE;
        return owner.cancelAll(this);
    }
}
