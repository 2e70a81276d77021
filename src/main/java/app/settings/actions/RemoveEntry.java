/*
 * A one-argument suspend lambda that unbinds one zapping key binding. It copies the current
 * key-binding map from the lazily resolved AppConfig, sets the captured entry's key to null, and
 * saves the whole map back. The key stays in the map with a null value rather than being removed.
 * An existing key keeps its place in the LinkedHashMap order, while a key not yet present is
 * appended with null.
 */
package app.settings.actions;

import app.prefs.AppConfig;

import app.prefs.LiveUiSettings;

import app.movie.Checks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.MapsKt;

import kotlin.Lazy;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveEntry extends SuspendLambda implements Function1<Object, Object> {
    public final Map.Entry entry;
    public final Lazy state;

    public final Object invoke (Object obj) {
        return (((RemoveEntry) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation create (Continuation continuation) {
        return new RemoveEntry(this.state, this.entry, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        LiveUiSettings store = ((AppConfig) this.state.getValue()).getZapping();
        // Works on a mutable copy, so the map returned by getKeyBindings is left as it was. The
        // store sees the change only through the saveKeyBindings call below.
        LinkedHashMap linkedHashMap = (LinkedHashMap) MapsKt.toMutableMap(((AppConfig) this.state.getValue()).getZapping().getKeyBindings());
        // Only the entry's key is used; its value is ignored.
        linkedHashMap.put(this.entry.getKey(), null);
        store.saveKeyBindings(linkedHashMap);
        return Unit.INSTANCE;
    }

    public RemoveEntry (Lazy state, Map.Entry entry, Continuation continuation) {
        super(1, continuation);
        this.state = state;
        this.entry = entry;
    }
}
