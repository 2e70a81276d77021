/*
 * Stores a boolean captured at construction into the playlist page's flag field, as a one-argument
 * suspend action that never suspends.
 */
package app.settings.actions;

import app.movie.Checks;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.PlaylistPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistFlagLambda extends SuspendLambda implements Function1 {
    public final PlaylistPage page;
    /**
     * Value written on every run; create copies it into each new instance.
     */
    public final boolean flag;

    public PlaylistFlagLambda(PlaylistPage playlistPage, boolean z, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = playlistPage;
        this.flag = z;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new PlaylistFlagLambda(this.page, this.flag, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((PlaylistFlagLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // Plain field write with no notification, so anything reading page.flag sees the change
        // only on its next read.
        this.page.flag = this.flag;
        return Unit.INSTANCE;
    }
}
