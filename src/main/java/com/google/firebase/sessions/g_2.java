/*
 * Holds the suspended state of SessionCoordinator.attemptLoggingSessionEvent; on resumption it
 * stores the result in e and calls that method again, passing itself.
 */
package com.google.firebase.sessions;

import cf.Continuation2;
import ef.ContinuationImpl;

public final class g_2 extends ContinuationImpl {
    public SessionCoordinator a;
    public SessionEvent b;
    public SessionInfo c;
    public SessionInfo d;
    public Object e;
    public int r;
    public final SessionCoordinator g;

    public g_2(SessionCoordinator sessionCoordinator, Continuation2 continuation2) {
        super(continuation2);
        this.g = sessionCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.e = obj;
        // The top bit of r is set while its lower bits are kept.
        this.r |= Integer.MIN_VALUE;
        return this.g.attemptLoggingSessionEvent(null, this);
    }
}
