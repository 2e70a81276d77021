package app.settings.actions;

import config.AppConfig;

import config.SettingsStore;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import keys.KeyAction;

import keys.KeyPress;

import collections.CollectionUtils;

import core.ItemLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCategory extends SuspendLambda implements Function1 {
    public final Map.Entry entry;
    public final ItemLoader state;
    public final KeyPress value;

    public final Object invoke (Object obj) {
        return (((ToggleCategory) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Continuation2 continuation) {
        return new ToggleCategory(this.state, this.entry, this.value, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        KeyPress value2 = this.value;
        SettingsStore store = ((AppConfig) MovieRepository.configOf(this.state)).store;
        LinkedHashMap<Object, Object> linkedHashMap = CollectionUtils.toMutableMap(((AppConfig) this.state.getValue()).store.getKeyBindings());
        List list = new ArrayList();
        // Collect every action already bound to this key press
        for (Map.Entry entry2 : linkedHashMap.entrySet()) {
            Object key = entry2.getKey();
            if (Checks.areEqual((KeyPress) entry2.getValue(), value2)) {
                list.add(key);
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            linkedHashMap.put((KeyAction) it.next(), (Object) null);
        }
        linkedHashMap.put(this.entry.getKey(), value2);
        store.setKeyBindings(linkedHashMap);
        return Unit.INSTANCE;
    }

    public ToggleCategory (ItemLoader state, Map.Entry entry, KeyPress value, Continuation2 continuation) {
        super(1, continuation);
        this.state = state;
        this.entry = entry;
        this.value = value;
    }
}
