/*
 * Shows a Cannot find playlist in db error on the playlist page, as a two-argument suspend action
 * launched in a coroutine scope.
 */
package app.settings.actions;

import app.ui.ViewHelpers;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.PlaylistPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import concurrent.CoroutineScope;

public final class PlaylistNotFoundLambda extends SuspendLambda implements Function2 {
    public final PlaylistPage page;

    public PlaylistNotFoundLambda(PlaylistPage playlistPage, Continuation2 continuation2) {
        super(2, continuation2);
        this.page = playlistPage;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new PlaylistNotFoundLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument, but the cast still requires it to be a
        // CoroutineScope; the new instance is bound only to the continuation.
        PlaylistNotFoundLambda playlistNotFoundLambda = (PlaylistNotFoundLambda) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        return playlistNotFoundLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // A new Exception is built on each run, so every call passes its own exception object to
        // ViewHelpers.showError.
        ViewHelpers.showError(this.page, new Exception("Cannot find playlist in db"));
        return Unit.INSTANCE;
    }
}
