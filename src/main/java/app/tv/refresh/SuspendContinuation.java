/*
 * Resumes RefreshScreen.refresh: it stores the result, sets the top bit of flags and calls refresh
 * again with itself.
 */
package app.tv.refresh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final RefreshScreen owner;
    public RefreshScreen screen;
    public CoroutineScope state;

    public SuspendContinuation(RefreshScreen screen, Continuation completion) {
        super(completion);
        this.owner = screen;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the lower bits of flags unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
