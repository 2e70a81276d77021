/*
 * Single-method contract for sending an HttpRequest as a suspendable call.
 */
package app.data;

import continuation.Continuation2;
import http.HttpRequest;

public interface Fetcher {
    public Object fetch(HttpRequest request, Continuation2 continuation);
}
