package app.replay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes a captured boolean to setSelected on the EpgFragment's focusRunnable field. The flag is
 * fixed at construction and handed to each instance create builds, so repeated runs set the same
 * value again rather than flipping it. The fragment is read when the lambda runs, so it uses
 * whatever focusRunnable the fragment holds at that moment.
 */
public final class ToggleAction extends SuspendLambda implements Function2 {
    public final boolean $selected;
    public final EpgFragment model;

    public ToggleAction(EpgFragment epgFragment, boolean z, Continuation continuation2) {
        super(2, continuation2);
        this.model = epgFragment;
        this.$selected = z;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new ToggleAction(this.model, this.$selected, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((ToggleAction) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        this.model.focusRunnable.setSelected(this.$selected);
        return Unit.INSTANCE;
    }
}
