/*
 * Coroutine block that fades the search bar's compatLayout by starting a ViewPropertyAnimator
 * alpha animation. invoke makes a new instance bound to the given continuation through create and
 * runs it immediately. The body does not suspend and always returns Unit.
 */
package app.search;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ui.binding.SearchBarBaseBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class AlphaAnimator extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SpeechSearchFragment owner;
    /**
     * Acts as a switch rather than an alpha level. Any positive value fades the view out to 0,
     * while zero or a negative value fades it in to 1.
     */
    public final int targetAlpha;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((AlphaAnimator) this.create((CoroutineScope) o,(Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final  SearchBarBaseBinding binding = (SearchBarBaseBinding) this.owner.getBinding();
        View view;
        // No animation starts when the binding or compatLayout is null.
        if (binding != null && (view = binding.compatLayout) != null) {
            final ViewPropertyAnimator alpha =  view.animate();
            if (alpha != null) {
                // For example, targetAlpha 1 animates to fully transparent, and targetAlpha 0
                // animates back to opaque.
                final ViewPropertyAnimator startDelay = alpha.alpha(targetAlpha > 0 ? 0f : 1f);
                if (startDelay != null) {
                    ViewPropertyAnimator viewPropertyAnimator = startDelay;
                    viewPropertyAnimator.start();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AlphaAnimator(final SpeechSearchFragment speechSearchFragment, final int n, final Continuation continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
        this.targetAlpha = n;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new AlphaAnimator(this.owner, this.targetAlpha, continuation);
    }

    public AlphaAnimator(final SpeechSearchFragment speechSearchFragment, final int n) {
        this(speechSearchFragment, n, null);
    }
}
