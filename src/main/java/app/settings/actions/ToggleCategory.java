/*
 * A one-argument suspend lambda that binds a key press to one zapping action, leaving that press
 * on that action alone. It copies the current key-binding map, sets to null every action already
 * bound to the captured KeyPress, then binds the entry's key to it and saves the whole map.
 * Example: with {A→K, B→K, C→J}, entry key C and value K, A and B become null, C becomes K, and
 * the saved map is {A→null, B→null, C→K}.
 */
package app.settings.actions;

import app.prefs.AppConfig;

import app.prefs.LiveUiSettings;

import app.movie.Checks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.websocket.stomp.PaneType;

import app.websocket.stomp.KeyPress;

import kotlin.collections.MapsKt;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCategory extends SuspendLambda implements Function1<Object, Object> {
    public final Map.Entry entry;
    public final Lazy state;
    public final KeyPress value;

    public final Object invoke (Object obj) {
        return (((ToggleCategory) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation create (Continuation continuation) {
        return new ToggleCategory(this.state, this.entry, this.value, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        KeyPress value2 = this.value;
        LiveUiSettings store = ((AppConfig) this.state.getValue()).getZapping();
        LinkedHashMap<Object, Object> linkedHashMap = (LinkedHashMap) MapsKt.toMutableMap(((AppConfig) this.state.getValue()).getZapping().getKeyBindings());
        // Matching keys are gathered first and set to null in a second loop, so the map is not
        // written while its entry set is being iterated.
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
            // Cleared actions keep their keys with a null value, the same way RemoveEntry unbinds
            // a single action.
            linkedHashMap.put((PaneType) it.next(), (Object) null);
        }
        // This runs after the clearing loop, so if the entry's own key was already bound to this
        // press, it ends up bound rather than left null.
        linkedHashMap.put(this.entry.getKey(), value2);
        store.saveKeyBindings((Map) linkedHashMap);
        return Unit.INSTANCE;
    }

    public ToggleCategory (Lazy state, Map.Entry entry, KeyPress value, Continuation continuation) {
        super(1, continuation);
        this.state = state;
        this.entry = entry;
        this.value = value;
    }
}
