/*
 * Continuation storing the resumed result and label for a SelectionPositionFinder.emit call that
 * suspended, and re-entering emit with itself.
 */
package app.vod.details;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class StateContinuation extends ContinuationImpl {

    public final SelectionPositionFinder owner;
    public Object result;
    public int label;

    public StateContinuation(SelectionPositionFinder selectionPositionFinder, Continuation2 continuation2) {
        super(continuation2);
        this.owner = selectionPositionFinder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flagging the sign bit marks this as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
