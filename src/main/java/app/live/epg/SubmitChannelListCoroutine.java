/*
 * Coroutine body that replaces the contents of a channel details dialog's row adapter with a given
 * list, without suspending.
 */
package app.live.epg;

import app.movie.Checks;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitChannelListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelDetailsDialog $this_submitChannelList;
    public final List $channelList;

    /**
     * The list is a raw type and is passed on as is, so its elements must be of types the
     * adapter's binders accept.
     */
    public SubmitChannelListCoroutine(ChannelDetailsDialog channelDetailsDialog, List list, Continuation $completion) {
        super(2, $completion);
        this.$this_submitChannelList = channelDetailsDialog;
        this.$channelList = list;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure($result);
        // The dialog's rowAdapter field is read when the body runs, not when the coroutine is
        // built, so it must be set by then.
        this.$this_submitChannelList.rowAdapter.submitList(this.$channelList, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SubmitChannelListCoroutine(this.$this_submitChannelList, this.$channelList, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Each invoke creates a new instance with the same dialog and list and runs it at once;
        // the scope argument is not used.
        return ((SubmitChannelListCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
