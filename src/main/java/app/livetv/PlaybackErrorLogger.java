/*
 * Coroutine body that receives a Throwable and clears ViewHelpers.currentError when that Throwable
 * is null; a non-null Throwable leaves the shared error unchanged.
 */
package app.livetv;

import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.ui.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackErrorLogger extends SuspendLambda implements Function2 {
    public Object L$0;

    public PlaybackErrorLogger(Continuation2 continuation2) {
        super(2, continuation2);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        PlaybackErrorLogger playbackErrorLogger = new PlaybackErrorLogger(continuation2);
        // The value passed in is stored in L$0, and invokeSuspend reads it back as the Throwable.
        playbackErrorLogger.L$0 = obj;
        return playbackErrorLogger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackErrorLogger) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // Only the null case does anything: it resets the shared current error through
        // update(null).
        if (((Throwable) this.L$0) == null) {
            ViewHelpers.currentError.update(null);
        }
        return Unit.INSTANCE;
    }
}
