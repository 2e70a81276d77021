/*
 * Coroutine body that replaces a channel EPG dialog's row adapter contents with a list of
 * EpgWrapper items, without suspending. It follows the same pattern as SubmitChannelListCoroutine,
 * typed to program entries.
 */
package app.live.epg;

import app.movie.Checks;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitEpgListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelEpgDialog $this_submitEpgList;
    public final List<EpgWrapper> $list;

    public SubmitEpgListCoroutine(ChannelEpgDialog channelEpgDialog, List<EpgWrapper> list, Continuation $completion) {
        super(2, $completion);
        this.$this_submitEpgList = channelEpgDialog;
        this.$list = list;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure($result);
        // The items are EpgWrapper values, the type EpgItemViewBinder renders. The rowAdapter
        // field is read when the body runs.
        this.$this_submitEpgList.rowAdapter.submitList(this.$list, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SubmitEpgListCoroutine(this.$this_submitEpgList, this.$list, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Every call creates a fresh instance from the captured dialog and list before running it.
        return ((SubmitEpgListCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
