/*
 * Keeps the state of HttpEngine.execute across suspension. label records the step reached, and
 * client and request hold values needed after resuming.
 */
package net.jalvovia;

import app.http.request.RequestData;
import continuation.ContinuationImpl;
import runtime.Continuation2;

public final class ConnectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public HttpEngine client;
    public final HttpEngine owner;
    public RequestData request;

    public ConnectContinuation(HttpEngine client, Continuation2 continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
