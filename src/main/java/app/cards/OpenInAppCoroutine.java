package app.cards;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import app.movie.Checks;
import app.runtime.Continuation2;
import app.scope.CoroutineScope;

public final class OpenInAppCoroutine extends SuspendLambda implements Function2{
    public final Intent intent;
    public final View view;
    
    public OpenInAppCoroutine(View view, Intent intent, Continuation2 continuation) {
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
        t0_2.D(view).R().startActivity(this.intent);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new OpenInAppCoroutine(this.view, this.intent, continuation);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenInAppCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
