/*
 * Coroutine body that, when run, builds a ChannelDetailsAction from 0 and the dialog and posts it
 * through ViewHelpers.postResult. It then completes without suspending.
 */
package app.live.epg;

import app.movie.Checks;
import app.ui.ViewHelpers;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadChannelsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelDetailsDialog $this_reloadChannels;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public ReloadChannelsCoroutine(ChannelDetailsDialog channelDetailsDialog, Continuation $completion) {
        super(2, $completion);
        this.$this_reloadChannels = channelDetailsDialog;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The suspension marker is fetched but never returned, so the body always runs straight
        // through in one step.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in the resume value is rethrown before anything is posted.
        Checks.throwOnFailure($result);
        ViewHelpers.postResult(new ChannelDetailsAction(0, this.$this_reloadChannels));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new ReloadChannelsCoroutine(this.$this_reloadChannels, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Each invoke builds a fresh instance through create, which ignores the scope argument,
        // and runs it at once.
        return ((ReloadChannelsCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
