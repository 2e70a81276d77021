/*
 * Keeps the result and label of a suspended CaseCollector.emit and resumes it by calling
 * emit(null, this).
 */
package app.search;

// Continuation state for CaseCollector.emit.
public final class ContinuationWrapper extends ef.c_2 {

    public Object result;
    public int label;
    public final CaseCollector owner;

    public ContinuationWrapper(final CaseCollector caseCollector, final cf.d_2 continuation) {
        super(continuation);
        this.owner = caseCollector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is set, so earlier label bits survive; for example, 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
