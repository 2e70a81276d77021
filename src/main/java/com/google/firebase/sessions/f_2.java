/*
 * Holds the suspended state of FirebaseSessions.initiateSessionStart; on resumption it stores the
 * result in c and calls that method again, passing itself.
 */
package com.google.firebase.sessions;

import cf.Continuation2;
import ef.ContinuationImpl;

public final class f_2 extends ContinuationImpl {
    public FirebaseSessions a;
    public SessionDetails b;
    public Object c;
    public int e;
    public final FirebaseSessions d;

    public f_2(FirebaseSessions firebaseSessions, Continuation2 continuation2) {
        super(continuation2);
        this.d = firebaseSessions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.c = obj;
        // The top bit of e is set while its lower bits are kept.
        this.e |= Integer.MIN_VALUE;
        return this.d.initiateSessionStart(null, this);
    }
}
