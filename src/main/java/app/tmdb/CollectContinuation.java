/*
 * Resumable state for SeriesRepository.collect: each resume stores the incoming value, flags label
 * and calls collect again with this object, returning its result unchanged.
 */
package app.tmdb;

import java.util.Iterator;
import java.util.List;

public final class CollectContinuation extends ef.c_2 {
    public Object result;
    public int label;
    public SeriesRepository L$0;
    public ic.q_2 L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public ni.u_2 L$5;
    public Iterator L$6;
    public List L$7;
    public long J$0;
    public final SeriesRepository this$0;

    public CollectContinuation(SeriesRepository seriesRepository, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label intact, and a second resume keeps it
        // set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
