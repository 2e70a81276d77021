/*
 * Keeps channel, stage and value for the static MultipartWriter.writeBody while it is suspended.
 * No owner is needed, so resuming calls writeBody with two nulls and this object.
 */
package app.net.multipart;

import continuations.ContinuationImpl;
import io.ktor.utils.io.a0_2;
import runtime.Continuation2;

public final class WriteBodyContinuation extends ContinuationImpl {
    public a0_2 channel;
    public Object stage;
    public Object value;
    public Object result;
    public int label;

    public WriteBodyContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MultipartWriter.writeBody(null, null, this);
    }
}
