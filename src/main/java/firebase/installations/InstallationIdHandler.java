/*
 * Completes a TaskCompletionSource with the installation ID once an entry is unregistered,
 * registered or errored. It returns true in those states and false in any other. handleException
 * always returns false.
 */
package firebase.installations;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationIdHandler implements EntryHandler {
    public final TaskCompletionSource task;

    public InstallationIdHandler(TaskCompletionSource taskCompletionSource) {
        this.task = taskCompletionSource;
    }

    @Override
    public final boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry) {
        if (persistedInstallationEntry.isUnregistered() || persistedInstallationEntry.isRegistered() || persistedInstallationEntry.isErrored()) {
            // trySetResult leaves an already completed task unchanged, so a later matching entry
            // still returns true without replacing the result.
            this.task.trySetResult(persistedInstallationEntry.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleException(Exception exc) {
        return false;
    }
}
