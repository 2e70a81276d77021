/*
 * Resumable state for the static ComparisonUtils.load: a resume stores the incoming value, flags
 * label's sign bit and calls load with null and this object.
 */
package app.tmdb;

import app.access.ComparisonUtils;

public final class ResumeContinuation extends ef.c_2 {

    public Object result;
    public int label;

    public ResumeContinuation(cf.d_2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return ComparisonUtils.load(null, this);
    }

}
