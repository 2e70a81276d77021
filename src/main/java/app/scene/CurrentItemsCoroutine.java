/*
 * Coroutine body that returns the focus module's currentItems field without suspending. create
 * builds a new instance around the same module for each launch, and invoke creates one and returns
 * the body's result directly.
 */
package app.scene;

import app.movie.Checks;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

public final class CurrentItemsCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ FocusModule module;

    public CurrentItemsCoroutine(FocusModule focusModule, Continuation2 continuation2) {
        super(2, continuation2);
        this.module = focusModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The field is read when the body runs, not when the coroutine is built, so the caller
        // gets the module's value at that moment.
        return this.module.currentItems;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new CurrentItemsCoroutine(this.module, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CurrentItemsCoroutine currentItemsCoroutine = (CurrentItemsCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        return currentItemsCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
