/*
 * Returns a bi.l_2 block that calls PlaylistRepository.migrateFrom on the injected data database.
 * The database is resolved when createMigrator runs, while the delegated repository is resolved
 * only when the block first reads it.
 */
package app.sync

import app.di.InjectionHolder
import app.migration.DatabaseMigrator
import app.repository.PlaylistRepository
import org.kodein.di.direct
import org.kodein.di.instance

class InjectedMigrator : DatabaseMigrator {
    override fun createMigrator(): bi.l_2 {
        val manager by InjectionHolder.injection.instance<PlaylistRepository>()
        val database = InjectionHolder.injection.direct
            .instance<DatabaseProvider>()
            .dataDatabase
        return bi.l_2 {
            manager.migrateFrom(database)
        }
    }

    companion object
}
