/*
 * Flow that collects an upstream shared flow through a ModeFilteredCollector, which wraps the
 * downstream collector together with a ContentType and a mode number. The mode comes from third: 0
 * and 1 pass through unchanged, and any other value, say 5, becomes 2. collect itself only wraps
 * and delegates. It returns the suspension marker when upstream collection suspends and Unit once
 * it finishes.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import app.movie.ContentType;

public final class MultiCollector implements Flow {
    public final ContentType first;
    public final Flow second;
    public final int third;

    // Collects the upstream flow through a ModeFilteredCollector built for this instance's mode
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object thirdResult;
        Object secondResult;
        switch (this.third) {
            case 0: {
                Object firstResult = this.second.collect(new ModeFilteredCollector(collector, this.first, 0), continuation);
                // Passing COROUTINE_SUSPENDED back unchanged lets the caller suspend; any other
                // result means collection ended and is reported as Unit.
                return firstResult == CoroutineSingletons.COROUTINE_SUSPENDED ? firstResult : Unit.INSTANCE;
            }
            case 1: {
                secondResult = this.second.collect(new ModeFilteredCollector(collector, this.first, 1), continuation);
                return secondResult == CoroutineSingletons.COROUTINE_SUSPENDED ? secondResult : Unit.INSTANCE;
            }
            default: {
                thirdResult = this.second.collect(new ModeFilteredCollector(collector, this.first, 2), continuation);
                return thirdResult == CoroutineSingletons.COROUTINE_SUSPENDED ? thirdResult : Unit.INSTANCE;
            }
        }
    }

    public MultiCollector(SharedFlow second, ContentType first, int third) {
        this.third = third;
        this.second = second;
        this.first = first;
    }
}
