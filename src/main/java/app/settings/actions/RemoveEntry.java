package app.settings.actions;

import config.AppConfig;

import config.SettingsStore;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import collections.CollectionUtils;

import core.ItemLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveEntry extends SuspendLambda implements Function1 {
    public final Map.Entry entry;
    public final ItemLoader state;

    public final Object invoke (Object obj) {
        return (((RemoveEntry) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Continuation2 continuation) {
        return new RemoveEntry(this.state, this.entry, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        SettingsStore store = ((AppConfig) MovieRepository.configOf(this.state)).store;
        LinkedHashMap linkedHashMap = CollectionUtils.toMutableMap(((AppConfig) this.state.getValue()).store.getKeyBindings());
        linkedHashMap.put(this.entry.getKey(), null);
        store.setKeyBindings(linkedHashMap);
        return Unit.INSTANCE;
    }

    public RemoveEntry (ItemLoader state, Map.Entry entry, Continuation2 continuation) {
        super(1, continuation);
        this.state = state;
        this.entry = entry;
    }
}
