/*
 * Flow wrapper that collects upstream through a UniqueIdFilter built from the caller's collector
 * and the enabled flag.
 */
package app.search;

import kotlin.Unit;

public final class ConditionalFlow implements bi.i_2 {

    public final bi.i_2 upstream;
    public final boolean enabled;

    public ConditionalFlow(bi.i_2 upstream, boolean flag) {
        this.upstream = upstream;
        this.enabled = flag;
    }

    @Override
    public final Object c(bi.j_2 collector, cf.d_2 continuation) {
        boolean flag = this.enabled;

        Object result = upstream.c(
                new UniqueIdFilter(collector, flag), continuation);

        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too. Any other
        // completion is reported as Unit.
        return result == df.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
