/*
 * Suspend lambda that starts the stored intent from the stored activity once and completes with
 * Unit without suspending.
 */
package app.access;

import android.app.Activity;
import android.content.Intent;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.movie.Checks;

public final class StartActivityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Intent sam;

    public StartActivityAction(Activity activity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.sam = intent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies both captured values, the activity and the intent, into a new instance
        // bound to the new continuation.
        return new StartActivityAction(this.activity, this.sam, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartActivityAction) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons $fn$ = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure carried in the resume value is rethrown before anything is started.
        Checks.throwOnFailure(object);
        // This runs on whatever thread resumes the coroutine; startActivity throws
        // ActivityNotFoundException if nothing handles the intent.
        this.activity.startActivity(this.sam);
        
        return Unit.INSTANCE;
    }
}
