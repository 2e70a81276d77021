package app.livetv3;

import app.movie.Checks;

import app.ui.binding.PlayerOverlayBaseBinding;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import fr.selleren.atv.ui.views.LiveTvSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import types.FloatType;

import util.Conversions;

import concurrent.CoroutineScope;

public final class PositionSliderUpdater extends SuspendLambda implements Function2 {
    public PositionSliderUpdater(LiveTvSceneFragment liveTvSceneFragment, PositionState positionState, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = liveTvSceneFragment;
        this.positionState = positionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PositionSliderUpdater) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PositionSliderUpdater(this.fragment, this.positionState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlayerOverlayBaseBinding binding = (PlayerOverlayBaseBinding) this.fragment.binding;
        LiveTvSlider liveTvSlider = binding == null ? null : binding.slider;
        if (liveTvSlider != null) {
            PositionState positionState = this.positionState;
            liveTvSlider.updatePlayback(positionState.positionMillis, ((Number) Conversions.convertTo(new Float((float) positionState.speed), new FloatType())).floatValue());
        }
        return Unit.INSTANCE;
    }

    public final LiveTvSceneFragment fragment;

    public final PositionState positionState;
}
