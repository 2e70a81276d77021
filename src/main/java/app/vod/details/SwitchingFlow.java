/*
 * Flow that collects an upstream flow through a SelectionPositionFinder built from the downstream
 * collector, a PlayerController and a mode flag. It returns the suspension marker when upstream
 * suspends and Unit otherwise.
 */
package app.vod.details;

import coroutines.Continuation2;
import flows.Flow;
import flows.FlowCollector;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SwitchingFlow implements Flow {

    public final Flow flow;
    public final PlayerController owner;
    public final int mode;

    public SwitchingFlow(Flow flow2, PlayerController playerController, int i) {
        this.mode = i;
        this.flow = flow2;
        this.owner = playerController;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        int i = mode;
        Flow flow2 = flow;
        PlayerController owner = this.owner;
        // Mode 0 passes 0 to the finder and any other mode passes 1; mode 5, for example, takes
        // the default branch.
        switch (i) {
            case 0:
                Object result = flow2.collect(new SelectionPositionFinder(flowCollector, owner, 0), continuation2);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            default:
                Object otherResult = flow2.collect(new SelectionPositionFinder(flowCollector, owner, 1), continuation2);
                if (otherResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return otherResult;
                }
                return Unit.INSTANCE;
        }
    }
}
