/*
 * Coroutine block that tells the overlay's live TV slider whether a previous and a next item
 * exist, using two flags captured at construction. create copies the fragment and both flags into
 * a new instance per continuation. invoke runs that instance at once, and invokeSuspend finishes
 * without suspending.
 */
package app.livetv3;

import app.movie.Checks;

import app.ui.BindingFragment;

import app.ui.binding.PlayerOverlayBaseBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import fr.selleren.atv.ui.views.LiveTvSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SliderBoundsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public SliderBoundsUpdater(LiveTvSceneFragment liveTvSceneFragment, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.fragment = liveTvSceneFragment;
        this.hasPrevious = z;
        this.hasNext = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SliderBoundsUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The flags keep the constructor's order, hasPrevious then hasNext; swapping them would
        // flip the slider's two bounds.
        return new SliderBoundsUpdater(this.fragment, this.hasPrevious, this.hasNext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        BindingFragment bindingFragment = this.fragment;
        // The binding is read separately before each setter, and each read is null-checked. With
        // no binding, neither flag is applied and Unit is still returned.
        PlayerOverlayBaseBinding binding = (PlayerOverlayBaseBinding) bindingFragment.getBinding();
        LiveTvSlider liveTvSlider = null;
        LiveTvSlider liveTvSlider2 = binding == null ? null : binding.slider;
        if (liveTvSlider2 != null) {
            liveTvSlider2.setHasPrevious(this.hasPrevious);
        }
        // Second read of the binding, for setHasNext; liveTvSlider stays null when the binding is
        // missing, which skips that call.
        PlayerOverlayBaseBinding binding2 = (PlayerOverlayBaseBinding) bindingFragment.getBinding();
        if (binding2 != null) {
            liveTvSlider = binding2.slider;
        }
        if (liveTvSlider != null) {
            liveTvSlider.setHasNext(this.hasNext);
        }
        return Unit.INSTANCE;
    }

    public final LiveTvSceneFragment fragment;

    public final boolean hasPrevious;

    public final boolean hasNext;
}
