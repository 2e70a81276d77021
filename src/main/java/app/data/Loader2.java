/*
 * Single-method contract for loading from a StreamInfo as a suspendable call.
 */
package app.data;

import continuation.Continuation2;

public interface Loader2 {
    public Object load(StreamInfo streamInfo, Continuation2 continuation);
}
