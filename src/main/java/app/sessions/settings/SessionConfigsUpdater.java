/*
 * Suspending edit block that empties a preferences store and then hands the emptied preferences to
 * the settings cache, finishing without suspending. create takes the MutablePreferences being
 * edited as the lambda argument and keeps the cache from this instance, and invoke runs the new
 * instance at once.
 */
package app.sessions.settings;

import com.google.firebase.sessions.settings.SettingsCache;

import app.movie.Checks;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import preferences.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionConfigsUpdater extends SuspendLambda implements Function2 {

    public final SettingsCache cache;

    public Object preferences;

    public SessionConfigsUpdater(SettingsCache cache, Continuation2 completion) {
        super(2, completion);
        this.cache = cache;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Continuation2 result = new SessionConfigsUpdater(cache, completion);
        ((SessionConfigsUpdater) result).preferences = value;
        return result;
    }

    @Override
    public final Object invoke(Object preferences, Object obj2) {
        return ((SessionConfigsUpdater) create((MutablePreferences) preferences, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // Clears every stored value before the cache is refreshed.
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        // values is cleared directly rather than through a setter, so mutability has to be ensured
        // first.
        mutablePreferences.ensureMutable();
        mutablePreferences.values.clear();
        // The cache is updated after clearing, so it sees no stored keys.
        cache.updateSessionConfigs(mutablePreferences);
        return Unit.INSTANCE;
    }
}
