/*
 * Coroutine body that starts an activity for the given intent, from the activity hosting the
 * fragment that contains the view. invoke builds a fresh instance bound to the continuation
 * through create and runs it at once, and the body has no suspension points.
 */
package app.cards;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class OpenInAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final View view;
    
    public OpenInAppCoroutine(View view, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.intent = intent;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure($result);
        View view = this.view;
        Checks.checkNotNullExpressionValue(view, "view");
        // findFragment throws IllegalStateException if the view is not inside a fragment, and
        // requireActivity throws if that fragment is not attached to an activity.
        FragmentManager.findFragment(view).requireActivity().startActivity(this.intent);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenInAppCoroutine(this.view, this.intent, continuation);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenInAppCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
