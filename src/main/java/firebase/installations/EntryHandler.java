/*
 * Callback for a persisted installation entry or an exception, each answered with a boolean.
 */
package firebase.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface EntryHandler {
    boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry);

    boolean handleException(Exception exc);
}
