package app.home;

import kotlin.Unit;

public final class MultiCollector implements bi.i_2 {
    public final ic.a_2 first;
    public final bi.i_2 second;
    public final int third;

    // Collects the upstream flow through a ModeFilteredCollector built for this instance's mode
    @Override
    public final Object c(bi.j_2 collector, cf.d_2 continuation) {
        Object thirdResult;
        Object secondResult;
        switch (this.third) {
            case 0: {
                Object firstResult = this.second.c(new ModeFilteredCollector(collector, this.first, 0), continuation);
                return firstResult == df.a_2.COROUTINE_SUSPENDED ? firstResult : Unit.INSTANCE;
            }
            case 1: {
                secondResult = this.second.c(new ModeFilteredCollector(collector, this.first, 1), continuation);
                return secondResult == df.a_2.COROUTINE_SUSPENDED ? secondResult : Unit.INSTANCE;
            }
            default: {
                thirdResult = this.second.c(new ModeFilteredCollector(collector, this.first, 2), continuation);
                return thirdResult == df.a_2.COROUTINE_SUSPENDED ? thirdResult : Unit.INSTANCE;
            }
        }
    }

    public MultiCollector(bi.k1_2 second, ic.a_2 first, int third) {
        this.third = third;
        this.second = second;
        this.first = first;
    }
}
