/*
 * Coroutine body that wraps a caught throwable and its channel details dialog in an ActionTask and
 * hands it to ViewHelpers.postResult, finishing in one step.
 */
package app.live.epg;

import app.movie.Checks;
import app.task.ActionTask;
import app.ui.ViewHelpers;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelDetailsDialog $this_showError;
    public final Throwable $e;

    /**
     * The throwable is stored as given and only forwarded; this class never inspects or rethrows
     * it.
     */
    public ShowErrorCoroutine(ChannelDetailsDialog channelDetailsDialog, Throwable th, Continuation $completion) {
        super(2, $completion);
        this.$this_showError = channelDetailsDialog;
        this.$e = th;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This rethrows a failure carried in the resume value, which is separate from the stored
        // throwable.
        Checks.throwOnFailure($result);
        // 10 is passed through as the task's first argument, ahead of the dialog and the
        // throwable.
        ViewHelpers.postResult(new ActionTask(10, this.$this_showError, this.$e));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new ShowErrorCoroutine(this.$this_showError, this.$e, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ShowErrorCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
