/*
 * Coroutine body that animates the host fragment's tabs view to full opacity when visible is true
 * and to 75% opacity otherwise, so the tabs never fully disappear. invoke creates a new copy tied
 * to the given continuation and runs it immediately. The body returns without suspending.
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

public final class FadeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment host;
    /**
     * true animates alpha to 1.0, false to 0.75.
     */
    public final boolean visible;

    public FadeLambda(HomeFragment homeFragment, boolean z, Continuation continuationImpl) {
        super(2, continuationImpl);
        this.host = homeFragment;
        this.visible = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationImpl) {
        return new FadeLambda(this.host, this.visible, continuationImpl);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FadeLambda lambda = (FadeLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit uThis = Unit.INSTANCE;
        lambda.invokeSuspend(uThis);
        return uThis;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before touching any view.
        ResultKt.throwOnFailure(obj);
        TopBarBaseBinding binding = (TopBarBaseBinding) this.host.getBinding();
        // Without a binding there is no tabs view, so the body ends quietly.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        binding.tabsView.animate().alpha(this.visible ? 1.0f : 0.75f).start();
        return Unit.INSTANCE;
    }
}
