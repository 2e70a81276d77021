/*
 * A three-argument suspend function that takes two Duration values and returns them as a Pair of
 * new Duration objects. invoke reads the raw long from each argument. toPair builds a fresh mapper
 * holding the two longs, and that mapper's invokeSuspend wraps them back into Durations.
 */
package catchup.player;

import app.movie.Checks;
import cf.Continuation;
import ef.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import wh.Duration;
import ye.Pair;

public final class PairMapper extends SuspendLambda implements Function3 {
    /**
     * Filled by toPair just before invokeSuspend runs; first is the position and second the
     * duration.
     */
    public long first;
    public long second;
    /**
     * Copied into each mapper that toPair creates; both values produce the same kind of Pair.
     */
    public final /* synthetic */ int index$r8$clinit;

    public /* synthetic */ PairMapper(int index, Continuation continuation) {
        super(3, continuation);
        this.index$r8$clinit = index;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        Duration firstDuration = new Duration(this.first);
        Duration secondDuration = new Duration(this.second);
        return new Pair(firstDuration, secondDuration);
    }

    /**
     * Reads each argument's a field; both sides of the conditional call toPair, so the index does
     * not change the result here.
     */
    @Override
    public final Object invoke(Object position, Object duration, Object $completion) {
        long positionValue = ((Duration) position).a;
        long durationValue = ((Duration) duration).a;
        return (this.index$r8$clinit != 0 ? toPair(positionValue, durationValue, (Continuation) $completion) : toPair(positionValue, durationValue, (Continuation) $completion));
    }

    public final Pair toPair(long position, long duration, Continuation $completion) {
        switch (this.index$r8$clinit) {
            case 0:
                PairMapper mapper = new PairMapper(0, $completion);
                mapper.first = position;
                mapper.second = duration;
                // The Pair comes straight back from invokeSuspend, without suspending.
                return (Pair) mapper.invokeSuspend(Unit.INSTANCE);
            default:
                PairMapper otherMapper = new PairMapper(1, $completion);
                otherMapper.first = position;
                otherMapper.second = duration;
                return (Pair) otherMapper.invokeSuspend(Unit.INSTANCE);
        }
    }
}
