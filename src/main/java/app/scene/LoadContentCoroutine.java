/*
 * Coroutine body that converts one MovieDetails into a title item through ViewHelpers.toTitleItem.
 * It captures nothing: the details arrive as invoke's first argument, create stores them on a new
 * instance, and the body returns the converted item without suspending.
 */
package app.scene;

import app.movie.Checks;
import app.movie.MovieDetails;
import app.ui.ViewHelpers;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadContentCoroutine extends SuspendLambda implements Function2 {

    /**
     * Set only by create, and cast to MovieDetails when the body runs.
     */
    public Object item;

    public LoadContentCoroutine(Continuation2 continuation2) {
        super(2, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        return ViewHelpers.toTitleItem((MovieDetails) this.item);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        LoadContentCoroutine loadContentCoroutine = new LoadContentCoroutine(continuation2);
        loadContentCoroutine.item = obj;
        return loadContentCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type fails this cast before the body runs.
        LoadContentCoroutine loadContentCoroutine = (LoadContentCoroutine) create((MovieDetails) obj, (Continuation2) obj2);
        return loadContentCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
