/*
 * Continuation for a suspended SessionsSettings.updateSettings call: on resume it stores the
 * result, sets the sign bit of stateLabel and re-enters updateSettings with itself.
 */
package app.sessions.settings;

import com.google.firebase.sessions.settings.SessionsSettings;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SessionsSettingsUpdate extends ContinuationImpl {

    public final SessionsSettings settings;

    public int stateLabel;

    public Object result;
    /**
     * Left null by the constructor; holds a settings instance across suspension.
     */
    public SessionsSettings sessionsSettings;

    public SessionsSettingsUpdate(SessionsSettings settings, Continuation2 completion) {
        super(completion);
        this.settings = settings;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;

        return settings.updateSettings(this);
    }
}
