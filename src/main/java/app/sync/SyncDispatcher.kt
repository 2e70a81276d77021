package app.sync

import fr.selleren.realmdb.databaseDispatcher
import kotlinx.coroutines.CoroutineDispatcher

/** The thread the stores read and write the databases on. */
object SyncDispatcher {
    val context: CoroutineDispatcher
        get() = databaseDispatcher
}
