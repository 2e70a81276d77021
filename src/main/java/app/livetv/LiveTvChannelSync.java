package app.livetv;

import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow.MutableState;
import app.flow.ReadableState;
import app.movie.Checks;

import fr.selleren.atv.scenes.live.LiveTvViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveTvChannelSync extends SuspendLambda implements Function2 {
    public Object L$0;
    public final LiveTvViewModel viewModel;

    public LiveTvChannelSync(LiveTvViewModel liveTvViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = liveTvViewModel;
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        LiveTvChannelSync liveTvChannelSync = new LiveTvChannelSync(this.viewModel, continuation2);
        liveTvChannelSync.L$0 = obj;
        return liveTvChannelSync;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveTvChannelSync) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        LayoutMode layoutMode = (LayoutMode) this.L$0;
        if (layoutMode == LayoutMode.None) {
            LiveTvViewModel liveTvViewModel = this.viewModel;
            ChannelSource channelSource = (ChannelSource) ((MutableState) (ReadableState) liveTvViewModel.seekHolder.seekHoldedState).getValue();
            if (channelSource == null) {
                return Unit.INSTANCE;
            }
            MutableState mutableState = liveTvViewModel.errorState;
            Object value = mutableState.getValue();
            String str = channelSource.getChannelWrapper().group;
            if (!Checks.areEqual(value, str)) {
                mutableState.update(str);
            }
        }
        return Unit.INSTANCE;
    }
}
