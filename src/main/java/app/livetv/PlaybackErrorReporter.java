/*
 * Coroutine body that takes a Throwable and posts it, together with the captured LiveTvFragment,
 * as an ActionTask through ViewHelpers.postResult. It does nothing else with the error and never
 * suspends.
 */
package app.livetv;

import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.task.ActionTask;
import app.ui.ViewHelpers;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackErrorReporter extends SuspendLambda implements Function2 {
    public Object L$0;
    public final LiveTvFragment fragment;

    public PlaybackErrorReporter(LiveTvFragment liveTvFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = liveTvFragment;
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        PlaybackErrorReporter playbackErrorReporter = new PlaybackErrorReporter(this.fragment, continuation2);
        // L$0 carries the incoming Throwable to invokeSuspend, while the fragment is copied from
        // this instance.
        playbackErrorReporter.L$0 = obj;
        return playbackErrorReporter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackErrorReporter) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The task is posted for every value, null included; the cast throws only if L$0 holds
        // something that is not a Throwable.
        ViewHelpers.postResult(new ActionTask(9, this.fragment, (Throwable) this.L$0));
        return Unit.INSTANCE;
    }
}
