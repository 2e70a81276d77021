/*
 * A Flow that wraps another flow; on collect, it collects the wrapped flow through a
 * TrackOptionsMapper built from the downstream collector, the fragment and this object's index.
 */
package catchup.player;

import bi.Flow;
import bi.FlowCollector;
import bi.d1_2;
import cf.Continuation;
import df.CoroutineSingletons;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.Unit;

public final class MenuFlowCollector implements Flow {
    public final /* synthetic */ int index$r8$clinit;
    public final /* synthetic */ Flow f$0;
    public final /* synthetic */ CatchupPlayerFragment f$1;

    /**
     * The readable state is kept as the source Flow, and the index picks which TrackOptionsMapper
     * variant is built.
     */
    public /* synthetic */ MenuFlowCollector(d1_2 readableState, CatchupPlayerFragment catchupPlayerFragment, int i) {
        this.index$r8$clinit = i;
        this.f$0 = readableState;
        this.f$1 = catchupPlayerFragment;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object c;
        switch (this.index$r8$clinit) {
            case 0:
                c = this.f$0.collect(new TrackOptionsMapper(flowCollector, this.f$1, 0), continuation);
                // Passes COROUTINE_SUSPENDED back up so the caller suspends too; any other result
                // ends collection with Unit.
                return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
            case 1:
                c = this.f$0.collect(new TrackOptionsMapper(flowCollector, this.f$1, 1), continuation);
                return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
            default:
                c = this.f$0.collect(new TrackOptionsMapper(flowCollector, this.f$1, 2), continuation);
                return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
        }
    }
}
