/*
 * Migrates preferences, then streams migrator progress into the fragment's state. Each stage
 * catches its own failure, so progress collection still starts if preference migration throws.
 */
package app.tv.refresh

import app.dispatch.ModeDispatcher
import app.overlay.showToast
import app.sync.InjectedMigrator
import app.sync.Logger
import app.tv.toast.TvToast
import com.zalsavia.ipflix.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal class MigratePreferencesCoroutine(
    private val migrator: InjectedMigrator,
    private val fragment: StateProducer,
) {
    internal suspend operator fun invoke() {
        try {
            ModeDispatcher.migratePreferences()
        } catch (t: Throwable) {
            // Failures are reported wrapped in MigrationException and logged, but never rethrown.
            Firebase.crashlytics.recordException(MigrationException(t))
            Logger.error("Migration V3", "Failed to migrate preferences", t)
        }
        try {
            val onProgress = MigrationProgressCoroutine(fragment)
            // collectLatest cancels a still-running progress handler when a newer value arrives.
            migrator.startMigration()
                .collectLatest { onProgress(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.error(throwable = t)
            // A failure while starting or collecting the migration ends in an error toast.
            showToast {
                TvToast(
                    R.drawable.ic_error_outlined,
                    fragment.getString(R.string.an_error_occured, ""),
                    fragment.getString(R.string.migration_failed),
                )
            }
        }
    }
}
