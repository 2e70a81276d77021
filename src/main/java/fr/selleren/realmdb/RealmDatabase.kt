package fr.selleren.realmdb

import app.sync.DatabaseProvider
import io.realm.kotlin.Realm
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** The open databases as the repositories use them: [realm] is the data database, [epgRealm] the guide. */
class RealmDatabase(private val provider: DatabaseProvider) {
    val realm: Realm
        get() = provider.dataDatabase

    val epgRealm: Realm
        get() = provider.epgDatabase
}

/** One thread for database work, so reads and writes of the repositories run in order. */
val databaseDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
