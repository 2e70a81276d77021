/*
 * Hands a Callback to the action stored on a playlist item holder. It is a two-argument suspend
 * lambda launched in a coroutine scope: invoke builds a copy bound to the given continuation and
 * runs the body. The body calls holderAction with the holder and the callback, then returns Unit
 * without suspending.
 */
package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.model.Callback;
import app.movie.Checks;
import app.rows.BoundViewHolder;
import app.scope.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeCallbackJob extends SuspendLambda implements Function2 {
    public final PlaylistItemHolder holder;
    public final Callback callback;

    public InvokeCallbackJob(PlaylistItemHolder playlistItemHolder, Callback callback, Continuation2 continuation2) {
        super(2, continuation2);
        this.holder = playlistItemHolder;
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new InvokeCallbackJob(this.holder, this.callback, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The holder is used through its BoundViewHolder type, whose holderAction receives the
        // holder itself as its first argument along with the captured callback.
        BoundViewHolder boundViewHolder = this.holder;
        boundViewHolder.holderAction.invoke(boundViewHolder, this.callback);
        return Unit.INSTANCE;
    }
}
