/*
 * Forwards a boolean flag from a playlist settings page to a PlaylistFlagTask, as a two-argument
 * suspend lambda whose first argument is the flag. create unboxes that argument into Z$0 on a new
 * instance, and invokeSuspend hands the page and the flag to the page's runTask.
 */
package app.settings.actions;

import fr.selleren.atv.scenes.settings.PlaylistPage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaylistFlagUpdater extends SuspendLambda implements Function2 {
    /**
     * The flag for this run, set only by create from the boxed first argument.
     */
    public boolean Z$0;
    public final PlaylistPage this$0;

    public PlaylistFlagUpdater(PlaylistPage playlistPage, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playlistPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaylistFlagUpdater playlistFlagUpdater = new PlaylistFlagUpdater(this.this$0, continuation);
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        playlistFlagUpdater.Z$0 = ((Boolean) obj).booleanValue();
        return playlistFlagUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flag is unboxed and boxed again before create; its value passes through unchanged.
        boolean z = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        return ((PlaylistFlagUpdater) create(Boolean.valueOf(z), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        boolean z = this.Z$0;
        PlaylistPage playlistPage = this.this$0;
        // The task gets a null continuation; runTask receives it as a block to run.
        playlistPage.runTask(new PlaylistFlagTask(playlistPage, z, null));
        return Unit.INSTANCE;
    }
}
