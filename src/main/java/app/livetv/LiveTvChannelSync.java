/*
 * Coroutine body that runs with a LayoutMode. When the mode is None, it copies the group of the
 * ChannelSource currently held by the seek holder into the view model's getErrorState flow. Any
 * other mode, or no held source, leaves the flow as it is, and the body never suspends.
 */
package app.livetv;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.movie.Group;
import app.movie.Checks;

import fr.selleren.atv.scenes.live.LiveTvViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveTvChannelSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final LiveTvViewModel viewModel;

    public LiveTvChannelSync(LiveTvViewModel liveTvViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = liveTvViewModel;
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        LiveTvChannelSync liveTvChannelSync = new LiveTvChannelSync(this.viewModel, continuation2);
        // L$0 keeps the value passed in; invokeSuspend reads it back as a LayoutMode.
        liveTvChannelSync.L$0 = obj;
        return liveTvChannelSync;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveTvChannelSync) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        LayoutMode layoutMode = (LayoutMode) this.L$0;
        if (layoutMode == LayoutMode.None) {
            LiveTvViewModel liveTvViewModel = this.viewModel;
            // Takes a snapshot of the seek holder's state flow; a null value ends the run with no
            // write.
            ChannelSource channelSource = (ChannelSource) liveTvViewModel.getSeekHolder().getSeekHoldedState().getValue();
            if (channelSource == null) {
                return Unit.INSTANCE;
            }
            MutableStateFlow mutableState = liveTvViewModel.getErrorState();
            Object value = mutableState.getValue();
            Group str = channelSource.getChannelWrapper().group;
            // The group is written only when Checks.areEqual finds it differs from the current
            // value, so the same group arriving twice leaves the flow untouched.
            if (!Checks.areEqual(value, str)) {
                mutableState.setValue(str);
            }
        }
        return Unit.INSTANCE;
    }
}
