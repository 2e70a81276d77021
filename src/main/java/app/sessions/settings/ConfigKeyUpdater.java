/*
 * Suspending edit block for a preferences store that writes one captured key and value, or removes
 * the key, then pushes the edited preferences into the settings cache. create takes the
 * MutablePreferences being edited as its argument and keeps the key, value and cache from this
 * instance, so the edit runs against whatever preferences the caller supplies. The cache update
 * follows the change, so the cache sees the new state.
 */
package app.sessions.settings;

import com.google.firebase.sessions.settings.SettingsCache;

import app.movie.Checks;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import preferences.MutablePreferences;
import preferences.PreferenceKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigKeyUpdater extends SuspendLambda implements Function2 {

    public final PreferenceKey key;

    public final SettingsCache cache;

    public final Object value;

    /**
     * Preferences being edited, set by create and read in invokeSuspend.
     */
    public Object preferences;

    public ConfigKeyUpdater(SettingsCache cache, PreferenceKey key, Object obj, Continuation2 completion) {
        super(2, completion);
        this.value = obj;
        this.key = key;
        this.cache = cache;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Continuation2 result = new ConfigKeyUpdater(cache, key, this.value, completion);
        ((ConfigKeyUpdater) result).preferences = value;
        return result;
    }

    @Override
    public final Object invoke(Object preferences, Object obj2) {
        return ((ConfigKeyUpdater) create((MutablePreferences) preferences, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Object obj2 = this.value;
        PreferenceKey key = this.key;
        // A null value removes the key, anything else stores it.
        if (obj2 != null) {
            mutablePreferences.getClass();
            Checks.checkNotNullParameter(key, "key");
            mutablePreferences.put(key, obj2);
        } else {
            mutablePreferences.getClass();
            Checks.checkNotNullParameter(key, "key");
            // Removal goes straight to the values map, bypassing put, so mutability is checked
            // explicitly before it.
            mutablePreferences.ensureMutable();
            mutablePreferences.values.remove(key);
        }
        // Runs after either branch, so removing a key refreshes the cache just as storing one
        // does.
        cache.updateSessionConfigs(mutablePreferences);
        return Unit.INSTANCE;
    }
}
