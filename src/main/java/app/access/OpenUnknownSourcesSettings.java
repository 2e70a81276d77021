/*
 * Suspend lambda that opens the Android settings screen for managing which apps may install
 * unknown apps, launched from the stored activity; it completes with Unit and never suspends.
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

/** Helper to open the "install unknown apps" settings screen. */
public final class OpenUnknownSourcesSettings extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Activity activity;

    public OpenUnknownSourcesSettings(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create hands the captured activity to a new instance bound to the new continuation.
        return new OpenUnknownSourcesSettings(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke runs the body at once with Unit; the body has no suspension point.
        return ((OpenUnknownSourcesSettings) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(object);
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        // If no activity handles this settings action, startActivity throws
        // ActivityNotFoundException, which ends the coroutine as a failure.
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
