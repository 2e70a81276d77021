/*
 * Suspending lambda that publishes a captured playlist list as the value of the view model's
 * savedPlaylists holder, finishing without suspending. create ignores its argument and builds a
 * new instance from the same view model and list, so every run stores that same list, and invoke
 * runs the new instance at once.
 */
package app.flow;

import java.util.List;

import app.movie.Checks;

import continuations.SuspendLambda;
import coroutines.Continuation2;
import host.ActionHolder;
import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaylistSaveAction extends SuspendLambda implements Function2 {

    public final ActionHolder viewModel;
    public final List items;


    /**
     * Creates a new continuation instance.
     *
     * @param completion continuation for the enclosing coroutine
     */
    public PlaylistSaveAction(ActionHolder viewModel, List list, Continuation2 completion) {
        super(2, completion);
        this.viewModel=viewModel;
        this.items = list;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new PlaylistSaveAction(viewModel, items, completion);
    }


    @Override
    public final Object invoke(Object viewModel, Object obj2) {
        return ((PlaylistSaveAction) create((ActionHolder) viewModel, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        this.viewModel.savedPlaylists.setValue(this.items);
        return Unit.INSTANCE;
    }
}
