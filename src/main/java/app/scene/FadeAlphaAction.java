/*
 * Coroutine body that fades the root view of the owning FocusModule's inner search binding in or
 * out. It walks the binding, innerSearch, rootView and the view's animator in turn, and returns
 * Unit at the first null, so a missing link ends the call without animating. create copies the
 * owner and the target into a new instance for the given continuation, and invoke runs it at once.
 */
package app.scene;

import android.view.View;
import android.view.ViewPropertyAnimator;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import app.ui.binding.HomeSceneBinding;
import app.ui.binding.SearchGridBaseBinding;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadeAlphaAction extends SuspendLambda implements Function2 {
    public final FocusModule screen;
    /**
     * This is an integer flag, not an alpha value. Only 1 means fully visible; any other value
     * fades to transparent.
     */
    public final int alphaTarget;

    public FadeAlphaAction(FocusModule focusModule, int i, Continuation2 continuation2) {
        super(2, continuation2);
        this.screen = focusModule;
        this.alphaTarget = i;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        SearchGridBaseBinding binding = (SearchGridBaseBinding) this.screen.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        HomeSceneBinding homeSceneBinding = binding.innerSearch;
        if (homeSceneBinding == null) {
            return Unit.INSTANCE;
        }
        View view = homeSceneBinding.rootView;
        if (view == null) {
            return Unit.INSTANCE;
        }
        ViewPropertyAnimator alphaAnimator = view.animate();
        if (alphaAnimator == null) {
            return Unit.INSTANCE;
        }
        // For example, an alphaTarget of 1 animates to 1.0f, while 0 and 2 both animate to 0.0f.
        ViewPropertyAnimator alphaAnimatorEnd = alphaAnimator.alpha(this.alphaTarget == 1 ? 1.0f : 0.0f);
        if (alphaAnimatorEnd == null) {
            return Unit.INSTANCE;
        }
        alphaAnimatorEnd.start();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FadeAlphaAction(this.screen, this.alphaTarget, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FadeAlphaAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
