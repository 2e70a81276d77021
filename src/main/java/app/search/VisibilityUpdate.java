/*
 * Coroutine block that shows or hides the progress view of the fragment's search bar binding.
 * invoke builds a fresh instance for the given continuation through create and runs its body at
 * once. The body never suspends and returns Unit.
 */
package app.search;

import android.view.View;

import app.ui.binding.SearchBarBaseBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class VisibilityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SpeechSearchFragment owner;
    public final boolean visible;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((VisibilityUpdate) create((CoroutineScope) o, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final SearchBarBaseBinding searchBarBaseBinding = (SearchBarBaseBinding) this.owner.getBinding();
        if (searchBarBaseBinding != null) {
            View progress = searchBarBaseBinding.progress;
            // Nothing changes when the binding or the progress view is null. 0 is View.VISIBLE and
            // 8 is View.GONE, so hiding also removes the view from layout.
            if (progress != null) {
                ((View) progress).setVisibility(this.visible ? 0 : 8);
            }
        }
        return Unit.INSTANCE;
    }

    public VisibilityUpdate(final SpeechSearchFragment speechSearchFragment, final boolean b, final Continuation continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
        this.visible = b;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // owner and visible are copied, so each created instance applies the visibility chosen at
        // construction.
        return new VisibilityUpdate(this.owner, this.visible, continuation);
    }

    public VisibilityUpdate(final SpeechSearchFragment speechSearchFragment, final boolean b) {
        this(speechSearchFragment, b, null);
    }

    /** Runs the block now (on the calling thread). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
