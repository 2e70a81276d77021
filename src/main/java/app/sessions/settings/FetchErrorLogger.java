package app.sessions.settings;

import android.util.Log;

import app.movie.Checks;

import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Suspending lambda that logs a failed fetch of the remote configs.
public final class FetchErrorLogger extends SuspendLambda implements Function2 {

    // Error message passed to the lambda.
    public Object errorMessage;

    /**
     * Creates a new continuation instance.
     *
     * @param completion continuation for the enclosing coroutine
     */
    public FetchErrorLogger(Continuation2 completion) {
        super(2, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Continuation2 result = new FetchErrorLogger(completion);
        ((FetchErrorLogger) result).errorMessage = value;
        return result;
    }

    @Override
    public final Object invoke(Object lambdaParameter1, Object obj2) {
        return ((FetchErrorLogger) create((String) lambdaParameter1, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.errorMessage);
        return Unit.INSTANCE;
    }
}
