/*
 * Flow that wraps a readable state and forwards its values downstream when collected. Each value
 * passes through an OptionsEmitter bound to the downstream collector, the player fragment and a
 * mode index. The index chosen at construction selects the emitter variant: 0 and 1 pass through
 * unchanged, and any other value becomes 2.
 */
package app.vod.details;

import coroutines.Continuation;
import flows.Flow;
import flows.FlowCollector;
import flows.ReadableState;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class IndexedFlowCollector implements Flow {
    public final int index;

    public final Flow source;

    public final VodPlayerFragment fragment;

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.index;
        Flow state = this.source;
        VodPlayerFragment playerFragment = this.fragment;
        switch (i) {
            case 0: {
                Object ret = state.collect(new OptionsEmitter(flowCollector, playerFragment, 0), continuation);
                // If the upstream collect suspends, COROUTINE_SUSPENDED is returned so the caller
                // suspends too. Any completed result is turned into Unit.
                return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
            }
            case 1: {
                Object ret2 = state.collect(new OptionsEmitter(flowCollector, playerFragment, 1), continuation);
                return ret2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret2;
            }
            default: {
                Object ret3 = state.collect(new OptionsEmitter(flowCollector, playerFragment, 2), continuation);
                return ret3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret3;
            }
        }
    }

    public IndexedFlowCollector(ReadableState readableState, VodPlayerFragment playerFragment, int i) {
        index = i;
        source = readableState;
        fragment = playerFragment;
    }
}
