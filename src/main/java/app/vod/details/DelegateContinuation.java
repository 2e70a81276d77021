/*
 * Resumable state for CaseCollector.emit: a resume keeps the incoming value, sets the sign bit of
 * labelBits, and calls emit on owner with null and this object, returning its result.
 */
package app.vod.details;

import app.search.CaseCollector;

public final class DelegateContinuation extends ef.c_2 {
    public Object result;
    public int labelBits;
    public final CaseCollector owner;

    public DelegateContinuation(CaseCollector owner, cf.d_2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
