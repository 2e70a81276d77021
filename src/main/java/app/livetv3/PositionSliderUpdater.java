/*
 * Coroutine block that moves the overlay's live TV slider to the captured PositionState. It passes
 * the position in milliseconds and the speed to BottomPaneSupport.updateSliderPlayback. create
 * copies the fragment and state into a new instance for each continuation, and invoke runs that
 * copy at once. The work finishes in one call without suspending.
 */
package app.livetv3;

import app.movie.Checks;

import app.ui.binding.PlayerOverlayBaseBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import fr.selleren.atv.ui.views.LiveTvSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PositionSliderUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public PositionSliderUpdater(LiveTvSceneFragment liveTvSceneFragment, PositionState positionState, Continuation continuation) {
        super(2, continuation);
        this.fragment = liveTvSceneFragment;
        this.positionState = positionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PositionSliderUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured fragment and state carry over to the
        // copy.
        return new PositionSliderUpdater(this.fragment, this.positionState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlayerOverlayBaseBinding binding = (PlayerOverlayBaseBinding) this.fragment.getBinding();
        // With no binding or no slider, the update is skipped and Unit is still returned.
        LiveTvSlider liveTvSlider = binding == null ? null : binding.slider;
        if (liveTvSlider != null) {
            PositionState positionState = this.positionState;
            // The position is read from the state at the moment the block runs, and the speed is
            // narrowed to float for the slider call.
            BottomPaneSupport.updateSliderPlayback(liveTvSlider, positionState.positionMillis(), (float) positionState.speed);
        }
        return Unit.INSTANCE;
    }

    public final LiveTvSceneFragment fragment;

    public final PositionState positionState;
}
