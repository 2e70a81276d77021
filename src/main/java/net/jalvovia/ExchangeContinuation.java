/*
 * Keeps the state of HttpEngine.executeRequest across suspension, including the connection and
 * route chosen so far.
 */
package net.jalvovia;

import app.http.request.RequestData;
import continuation.ContinuationImpl;
import runtime.Context;
import runtime.Continuation2;
import transport.Connection;

public final class ExchangeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public HttpEngine client;
    public Connection connection;
    public final HttpEngine owner;
    public Context route;
    public RequestData request;

    public ExchangeContinuation(HttpEngine client, Continuation2 continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument is passed as null and this object is the continuation, so executeRequest
        // reads its saved state from here.
        return owner.executeRequest(null, null, null, null, this);
    }
}
