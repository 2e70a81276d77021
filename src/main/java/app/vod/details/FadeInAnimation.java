/*
 * Coroutine body that animates the right icon of the details fragment's image grid binding in or
 * out. invoke copies the block via create and runs invokeSuspend directly. The body has no
 * suspension point, so it finishes in one pass and returns Unit. Binding, icon and animator are
 * each null-checked, so calling it before the view exists or after it is gone does nothing.
 */
package app.vod.details;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.movie.Checks;
import app.ui.binding.AbstractImageGridBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FadeInAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VodDetailsFragment owner;

    public final boolean visible;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((FadeInAnimation) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        AbstractImageGridBinding asGrid2 = (AbstractImageGridBinding) owner.getBinding();
        if (asGrid2 != null) {
            View rightIcon = asGrid2.rightIcon;
            if (rightIcon != null) {
                ViewPropertyAnimator animate = rightIcon.animate();
                if (animate != null) {
                    // When visible is true the target is full opacity (1.0), and when it is false
                    // the icon fades to 0.0. Only the alpha changes, and the view keeps its place
                    // in the layout either way.
                    float to = visible ? 1.0f : 0.0f;
                    ViewPropertyAnimator alpha = animate.alpha(to);
                    if (alpha != null) {
                        alpha.start();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FadeInAnimation(VodDetailsFragment fragment, boolean flag, Continuation continuation) {
        super(2, continuation);
        owner = fragment;
        visible = flag;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new FadeInAnimation(owner, visible, continuation);
    }
}
