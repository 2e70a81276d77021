package app.sessions.settings;

import com.google.firebase.sessions.settings.RemoteSettings;

import continuations.ContinuationImpl;
import coroutines.Continuation2;
import snapshots.SettingsSnapshot;

// Continuation of the suspending RemoteSettings.updateSettings call.
public final class UpdateSettingsContinuation extends ContinuationImpl {

    // Instance whose updateSettings call is resumed.
    public final RemoteSettings settings;

    // Label of the state machine.
    public int stateLabel;

    // Values kept across suspension points.
    public Object result;
    public SettingsSnapshot stateHolder;
    public Object savedConfig;

    /**
     * Creates a new continuation instance.
     *
     * @param settings instance whose updateSettings call is resumed
     * @param completion continuation for the enclosing coroutine
     */
    public UpdateSettingsContinuation(RemoteSettings settings, Continuation2 completion) {
        super(completion);
        this.settings = settings;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering updateSettings.
        this.stateLabel |= Integer.MIN_VALUE;

        return settings.updateSettings(this);
    }
}
