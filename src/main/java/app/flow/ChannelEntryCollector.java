package app.flow;

import app.movie.Checks;
import app.movie.ProviderAccount;

import collections.CollectionUtils;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import maps.MapUtils;
import tuples.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Stores the name of every provider account in TextAction.labels, keyed by the account id.
public final  class ChannelEntryCollector extends SuspendLambda implements Function2 {

    public Object items;

    public ChannelEntryCollector(Continuation2 completion) {
        super(2, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Continuation2 result = new ChannelEntryCollector(completion);
        ((ChannelEntryCollector) result).items = value;
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelEntryCollector) create((List) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        Iterable accounts = (List) this.items;
        ArrayList pairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(accounts, 10));
        for (ProviderAccount providerAccount : (Iterable<ProviderAccount>) accounts) {
            String str = providerAccount.id;
            Pair pair = new Pair(str, providerAccount.name);
            pairs.add(pair);
        }
        LinkedHashMap labels = TextAction.labels;
        Checks.checkNotNullParameter(labels, "destination");
        MapUtils.putAllPairs(pairs, labels);
        return Unit.INSTANCE;
    }
}
