/*
 * Coroutine body run for a DefaultAction and one MovieDetails item. It posts an ActionTask
 * carrying both, then calls the owner's Z with two false arguments. create binds a new copy to the
 * given continuation, and invoke runs it at once with Unit. Nothing suspends.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.movie.MovieDetails;
import app.task.ActionTask;
import app.ui.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissDialogAction extends SuspendLambda implements Function2 {
    public final MovieDetails item;
    public final DefaultAction owner;

    public DismissDialogAction(DefaultAction defaultAction, MovieDetails movieDetails, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = defaultAction;
        this.item = movieDetails;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        DefaultAction defaultAction = this.owner;
        // The task is built from the code 21, the owner and the item, and it goes to
        // ViewHelpers.postResult before Z runs, so the post always comes first.
        ViewHelpers.postResult(new ActionTask(21, defaultAction, this.item));
        defaultAction.Z(false, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new DismissDialogAction(this.owner, this.item, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DismissDialogAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
