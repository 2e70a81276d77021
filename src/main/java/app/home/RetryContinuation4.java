/*
 * Continuation for ModeFilteredCollector.d. A resume stores the value in result, ORs
 * Integer.MIN_VALUE into label, and re-enters d with null and itself.
 */
package app.home;

public final class RetryContinuation4 extends ef.c_2 {
    public final ModeFilteredCollector host;

    /**
     * Value from the latest resume.
     */
    public Object result;
    public int label;

    public RetryContinuation4(ModeFilteredCollector collector, cf.d_2 continuationImpl) {
        super(continuationImpl);
        this.host = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.host.d(null, this);
    }
}
