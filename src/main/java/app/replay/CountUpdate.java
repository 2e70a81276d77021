/*
 * Pushes a c0_2 value into an EpgFragment. A Boxed Integer built from the value's d() result goes
 * to pageIndex through l, then the value itself goes to selectedChannel. create stores its
 * argument in value, so invoke gives each call its own instance holding that argument and then
 * runs invokeSuspend once, without suspending.
 */
package app.replay;

import androidx.leanback.widget.c0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;

public final class CountUpdate extends SuspendLambda implements Function2 {
    public final EpgFragment model;
    public Object value;

    public CountUpdate(EpgFragment epgFragment, Continuation continuation2) {
        super(2, continuation2);
        this.model = epgFragment;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        final CountUpdate skeletonsLiveData1 = new CountUpdate(this.model, continuation2);
        // The argument is kept here, unlike the scope-only lambdas in this package, because
        // invokeSuspend reads it back from value.
        skeletonsLiveData1.value = obj;
        return skeletonsLiveData1;
    }

    @Override
    public final Object invoke(final Object adapter, final Object continuation2) {
        return ((CountUpdate) this.create((c0_2) adapter, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        // The cast throws ClassCastException if value holds anything other than a c0_2, and a null
        // value makes the d() call throw.
        final c0_2 adapter = (c0_2) this.value;
        final EpgFragment model = this.model;
        // pageIndex is written before selectedChannel, and both writes happen in the same run.
        model.pageIndex.l(new Integer(adapter.d()));
        model.selectedChannel.l(adapter);
        return Unit.INSTANCE;
    }
}
