/*
 * Stores the suspended state of a TrackOptionsMapper emit call and resumes that call when invoked.
 */
package catchup.player;

import cf.Continuation;
import ef.ContinuationImpl;

public final class MenuContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TrackOptionsMapper owner;

    public MenuContinuation(TrackOptionsMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object as the continuation, so emit can find
        // the stored label and result.
        return this.owner.emit(null, this);
    }
}
