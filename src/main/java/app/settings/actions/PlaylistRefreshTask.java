/*
 * Starts a manual playlist refresh for a RootPage as a two-argument suspendable block. invoke
 * casts the scope, copies the block through create, carrying the page, list and lazy value, then
 * runs invokeSuspend, which passes only the page to PlaylistRefresh.manual and returns Unit.
 */
package app.settings.actions;

import com.zalsavia.ipflix.mobile.PlaylistRefresh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaylistRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Iterator iterator;
    public int state;
    public final RootPage page;
    public final List list;
    public final Lazy lazyFeed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlaylistRefreshTask) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public PlaylistRefreshTask(RootPage page, List list, Lazy lazyFeed, Continuation completion) {
        super(2, completion);
        this.page = page;
        this.list = list;
        this.lazyFeed = lazyFeed;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation2 = new PlaylistRefreshTask(this.page, this.list, this.lazyFeed, completion);
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume argument is ignored, and PlaylistRefresh.manual is called each time
        // invokeSuspend runs.
        PlaylistRefresh.manual(this.page);
        return Unit.INSTANCE;
    }
}
