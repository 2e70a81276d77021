/*
 * Fades the inner search panel of the owning scene in or out on a coroutine by animating the alpha
 * of that panel's root view. The scene's binding, its inner search binding and the root view may
 * each be null, and any missing link skips the animation. create copies the owner and the flag
 * into a fresh instance bound to a new continuation, and invoke builds that copy and runs it at
 * once with Unit as the resumed value.
 */
package app.home.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ui.binding.HomeSceneBinding;
import app.ui.binding.SearchGridBaseBinding;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import scope.CoroutineScope;

public final class AlphaAnimCoroutine extends SuspendLambda implements Function2 {
    public final RootLiveTvScene owner;
    /**
     * Only the value 1 animates to fully opaque; any other value, such as 0 or 2, animates to
     * alpha 0.
     */
    public final int alphaVisible;

    public AlphaAnimCoroutine(RootLiveTvScene rootLiveTvScene, int alphaVisible, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = rootLiveTvScene;
        this.alphaVisible = alphaVisible;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new AlphaAnimCoroutine(this.owner, this.alphaVisible, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlphaAnimCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension point,
        // so it finishes in one pass and returns Unit.
        Checks.throwOnFailure(obj);
        SearchGridBaseBinding searchGridBaseBinding = (SearchGridBaseBinding) this.owner.binding;
        HomeSceneBinding homeSceneBinding = searchGridBaseBinding != null ? searchGridBaseBinding.innerSearch : null;
        if (homeSceneBinding != null) {
            View rootView = homeSceneBinding.rootView;
            ViewPropertyAnimator viewPropertyAnimatorAlpha = rootView != null ? rootView.animate() : null;
            if (viewPropertyAnimatorAlpha != null && (viewPropertyAnimatorAlpha = viewPropertyAnimatorAlpha.alpha(this.alphaVisible == 1 ? 1.0f : 0.0f)) != null) {
                viewPropertyAnimatorAlpha.start();
            }
        }
        return Unit.INSTANCE;
    }
}
