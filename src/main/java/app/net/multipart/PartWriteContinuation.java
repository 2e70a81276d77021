/*
 * Suspension state for FormPartWriter.writePart. The channel, the Iterator over parts, and the
 * stage and value fields stay here, so writePart keeps its position between suspensions and
 * re-enters with this object.
 */
package app.net.multipart;

import continuations.ContinuationImpl;
import io.ktor.utils.io.a0_2;
import runtime.Continuation2;

import java.util.Iterator;

public final class PartWriteContinuation extends ContinuationImpl {
    public a0_2 channel;
    public Iterator part;
    public Object stage;
    public Object value;
    public Object result;
    public int label;
    public final FormPartWriter owner;

    public PartWriteContinuation(FormPartWriter owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writePart(null, this);
    }
}
