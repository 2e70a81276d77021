/*
 * The process-wide now-playing guide cache: EPG source id, then the channel's EPG id, to the entry
 * on air, with times shifted by the source's offset. EpgRefreshLauncher refreshes it every five
 * minutes while the process is resumed.
 */
package app.catalog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.eagerInject
import app.sync.DatabaseProvider
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpgSource

object EpgCacheHolder {
    @Volatile
    @JvmField
    var currentEpg: Map<String, Map<String, RealmEpg>> = emptyMap()

    val lifecycleOwner: LifecycleOwner
        get() = ProcessLifecycleOwner.get()

    /** Reads the entries on air now from the guide database, for every stored EPG source. */
    fun findCurrent(): Map<String, Map<String, RealmEpg>> {
        val databases = eagerInject<DatabaseProvider>()
        val sources = databases.dataDatabase.query(RealmEpgSource::class, "TRUEPREDICATE").find()
        return EpgMapLoader(databases.epgDatabase, sources).load()
    }
}
