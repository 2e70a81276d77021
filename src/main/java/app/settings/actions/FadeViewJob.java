/*
 * Starts an alpha animation on the view of a playlist item holder. It is a two-argument suspend
 * lambda run in a coroutine scope: invoke casts the scope, builds a copy on the given continuation
 * and runs the body. The body returns Unit right after the animation starts.
 */
package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.scope.CoroutineScope;
import app.ui.binding.ItemRowBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadeViewJob extends SuspendLambda implements Function2 {
    public final PlaylistItemHolder holder;
    /**
     * Target opacity for the animator; the view animates from its current alpha to this value.
     */
    public final float alpha;

    public FadeViewJob(PlaylistItemHolder playlistItemHolder, float f, Continuation2 continuation2) {
        super(2, continuation2);
        this.holder = playlistItemHolder;
        this.alpha = f;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FadeViewJob(this.holder, this.alpha, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FadeViewJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ((ItemRowBaseBinding) this.holder.binding).view.animate().alpha(this.alpha).start();
        return Unit.INSTANCE;
    }
}
