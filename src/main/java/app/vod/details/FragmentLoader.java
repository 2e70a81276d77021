/*
 * Coroutine body that yields the player fragment's view model as its result. invoke copies the
 * block through create and runs invokeSuspend once. Nothing suspends, so the value returned by
 * getViewModel goes straight back to the caller in place of Unit.
 */
package app.vod.details;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambda;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import reflection.KProperty;
import app.movie.Checks;
import scopes.CoroutineScope;

public final class FragmentLoader extends SuspendLambda implements Function2 {
    public final VodPlayerFragment fragment;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((FragmentLoader) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        KProperty[] changeText = VodPlayerFragment.modules;
        // The view model, not Unit, is the block's result, so a caller awaiting this coroutine
        // receives it directly.
        return fragment.getViewModel();
    }

    public FragmentLoader(VodPlayerFragment playerFragment, Continuation continuation) {
        super(2, continuation);
        fragment = playerFragment;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new FragmentLoader(fragment, continuation);
    }
}
