/*
 * Suspend lambda that hands a details view model and a throwable, which may be null, to
 * ViewHelpers.postResult inside an ActionTask, then returns Unit without suspending. invoke runs a
 * fresh copy made by create with the same model and error.
 */
package app.vod.details;

import app.movie.Checks;
import app.task.ActionTask;
import app.ui.ViewHelpers;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

public final class ErrorReporter extends SuspendLambda implements Function2 {

    public final VodDetailsViewModel model;
    public final Throwable error;

    public ErrorReporter(VodDetailsViewModel vodDetailsViewModel, Throwable th, Continuation2 continuation2) {
        super(2, continuation2);
        this.model = vodDetailsViewModel;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorReporter) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The scope argument is dropped; only the model, error and continuation reach the copy.
        return new ErrorReporter(this.model, this.error, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        Throwable th = this.error;
        VodDetailsViewModel vodDetailsViewModel = this.model;
        // The constant 25 goes to ActionTask unchanged alongside the model and error; this lambda
        // does nothing else with them.
        ViewHelpers.postResult(new ActionTask(25, vodDetailsViewModel, th));
        return Unit.INSTANCE;
    }
}
