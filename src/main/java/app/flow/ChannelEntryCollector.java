/*
 * Suspending lambda that takes a list of provider accounts and copies each account's id and name
 * into the shared ChannelPresenterUtils.cache map, finishing without ever suspending. create
 * stores the list in items on a fresh instance and invoke runs it at once, so each call works on
 * its own list. ProgramListAdapter later reads the same cache by channel id to fill a card's badge
 * text.
 */
package app.flow;

import app.movie.Checks;
import app.movie.ProviderAccount;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Stores the name of every provider account in TextAction.labels, keyed by the account id.
public final  class ChannelEntryCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Lambda argument, the account list; set only by create and read once in invokeSuspend.
     */
    public Object items;

    public ChannelEntryCollector(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation result = new ChannelEntryCollector(completion);
        ((ChannelEntryCollector) result).items = value;
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelEntryCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Iterable accounts = (List) this.items;
        // Presizes the pair list to the account count when the input is a collection, otherwise to
        // 10.
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(accounts, 10));
        for (ProviderAccount providerAccount : (Iterable<ProviderAccount>) accounts) {
            String str = providerAccount.id;
            Pair pair = new Pair(str, providerAccount.name);
            pairs.add(pair);
        }
        LinkedHashMap labels = ChannelPresenterUtils.cache;
        Checks.checkNotNullParameter(labels, "destination");
        // Adds to the cache rather than replacing it: an existing id gets the new name, ids absent
        // from this list keep their old entries, and a duplicate id in the list ends with its last
        // name.
        MapsKt.putAll(labels, pairs);
        return Unit.INSTANCE;
    }
}
