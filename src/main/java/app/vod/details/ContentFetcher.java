/*
 * Suspend lambda bound to a details fragment that, when run, returns that fragment's view model as
 * its result without suspending.
 */
package app.vod.details;

import app.movie.Checks;
import app.settings.actions.FilterNames;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

public final class ContentFetcher extends SuspendLambda implements Function2 {

    public final VodDetailsFragment owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance made by create rather than this object, so one template
        // can be launched many times.
        return ((ContentFetcher) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ContentFetcher(VodDetailsFragment vodDetailsFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = vodDetailsFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The scope argument is not kept; only the fragment and the new continuation carry over.
        return new ContentFetcher(this.owner, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        FilterNames gridSpec = VodDetailsFragment.gridSpec;
        return this.owner.getViewModel();
    }
}
