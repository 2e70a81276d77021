/*
 * Continuation for a suspended SettingsCache.updateConfigValue call: when resumed it keeps the
 * result, sets the sign bit of stateLabel and calls updateConfigValue again with null arguments
 * and itself.
 */
package app.sessions.settings;

import com.google.firebase.sessions.settings.SettingsCache;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class ConfigValueUpdate extends ContinuationImpl {

    public final SettingsCache cache;

    public int stateLabel;

    public Object result;

    public ConfigValueUpdate(SettingsCache cache, Continuation2 completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;

        return cache.updateConfigValue(null, null, this);
    }
}
