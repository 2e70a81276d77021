package app.livetv3;

import app.movie.Checks;

import app.ui.BindingFragment;

import app.ui.binding.PlayerOverlayBaseBinding;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import fr.selleren.atv.ui.views.LiveTvSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import concurrent.CoroutineScope;

public final class SliderBoundsUpdater extends SuspendLambda implements Function2 {
    public SliderBoundsUpdater(LiveTvSceneFragment liveTvSceneFragment, boolean z, boolean z2, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = liveTvSceneFragment;
        this.hasPrevious = z;
        this.hasNext = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SliderBoundsUpdater) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SliderBoundsUpdater(this.fragment, this.hasPrevious, this.hasNext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        BindingFragment bindingFragment = this.fragment;
        PlayerOverlayBaseBinding binding = (PlayerOverlayBaseBinding) bindingFragment.binding;
        LiveTvSlider liveTvSlider = null;
        LiveTvSlider liveTvSlider2 = binding == null ? null : binding.slider;
        if (liveTvSlider2 != null) {
            liveTvSlider2.setHasPrevious(this.hasPrevious);
        }
        PlayerOverlayBaseBinding binding2 = (PlayerOverlayBaseBinding) bindingFragment.binding;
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
