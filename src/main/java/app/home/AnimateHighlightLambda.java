/*
 * Coroutine body that toggles a highlight look on the host fragment's top bar. When highlighted,
 * the content container drops to 75% opacity and 97.5% scale while the actions container rises to
 * full opacity; otherwise the reverse. invoke makes a fresh copy bound to the given continuation
 * and runs its body at once. The body never suspends and does nothing once the host has no
 * binding.
 */
package app.home;

import app.ui.binding.TopBarBaseBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class AnimateHighlightLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment host;
    public final boolean highlighted;

    public AnimateHighlightLambda(HomeFragment homeFragment, boolean z, Continuation continuationImpl) {
        super(2, continuationImpl);
        this.host = homeFragment;
        this.highlighted = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationImpl) {
        return new AnimateHighlightLambda(this.host, this.highlighted, continuationImpl);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so the captured host and flag are never shared between
        // runs.
        AnimateHighlightLambda lambda = (AnimateHighlightLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit uThis = Unit.INSTANCE;
        lambda.invokeSuspend(uThis);
        return uThis;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any animation starts.
        ResultKt.throwOnFailure(obj);
        TopBarBaseBinding binding = (TopBarBaseBinding) this.host.getBinding();
        // With no binding there are no views to animate, so the body returns early.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        // Dim and shrink the content while the actions get full opacity
        binding.contentContainer.animate().alpha(this.highlighted ? 0.75f : 1.0f).scaleX(this.highlighted ? 0.975f : 1.0f).scaleY(!this.highlighted ? 1.0f : 0.975f).start();
        binding.actionsContainer.animate().alpha(this.highlighted ? 1.0f : 0.75f).start();
        return Unit.INSTANCE;
    }
}
