/*
 * Checks whether the injected migrator has work to do. If it does, this sets the fragment's
 * migration flag and progress text, then runs the migration before returning.
 */
package app.tv.refresh

import app.di.injection
import app.sync.InjectedMigrator
import com.zalsavia.ipflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

internal class SplashResumeCoroutine(
    private val fragment: StateProducer,
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            SplashDelayCoroutine()
        }
        val migrator = injection.direct.instance<InjectedMigrator>()
        // The availability result is awaited before any state changes, so nothing is flagged when
        // it is false.
        if (coroutineScope { migrator.checkAvailability().await() }) {
            fragment.isMigratingV3.value = true
            fragment.migrationProgress.value =
                fragment.getString(R.string.migration_progress)
            // Suspends until the migration and all its children finish.
            coroutineScope { MigratePreferencesCoroutine(migrator, fragment)() }
        }
    }
}
