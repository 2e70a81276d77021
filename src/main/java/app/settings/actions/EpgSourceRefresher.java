/*
 * Builds a new source for a source settings page with its offset changed, and hands it to the
 * page's sourceState. Run as a one-argument suspend lambda, it reads the page's current source,
 * copies it with the new offset and passes the copy on, so each run starts from whatever getSource
 * returns at that time.
 */
package app.settings.actions;

import app.movie.EpgSource;
import fr.selleren.atv.scenes.settings.EpgSourcePage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class EpgSourceRefresher extends SuspendLambda implements Function1 {
    public final EpgSourcePage this$0;

    public EpgSourceRefresher(EpgSourcePage epgSourcePage, Continuation continuation) {
        super(1, continuation);
        this.this$0 = epgSourcePage;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EpgSourceRefresher(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EpgSourceRefresher) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        // getSource() is read twice below, once as the base of the copy and once for its offset;
        // both reads must see the same source for the copy to be consistent.
        bi.t1_2 mutableState = this.this$0.sourceState;
        // shifts the source offset by 15 minutes
        EpgSource epgSourceCopy$default = EpgSource.copy$default(this.this$0.getSource(), null, null, 0L, null, 0L, wh.b_2.p(this.this$0.getSource().offset, h2.o0_2.v0(15, wh.d_2.MINUTES)), 127);
        wh.a_2 durationCompanion = wh.b_2.b;
        // The state receives the source only after the copy is fully built, so no partial value is
        // handed over.
        mutableState.l(epgSourceCopy$default);
        return Unit.INSTANCE;
    }
}
