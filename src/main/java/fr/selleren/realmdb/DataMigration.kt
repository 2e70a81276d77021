package fr.selleren.realmdb

import io.realm.kotlin.migration.AutomaticSchemaMigration

/**
 * Schema migration of the data database to version 1. Realm adds and removes the changed classes
 * and properties itself; the rows of the old profile-based schema are carried over by the
 * playlist repository's import (app.sync.InjectedMigrator), not here.
 */
class DataMigration : AutomaticSchemaMigration {
    override fun migrate(migrationContext: AutomaticSchemaMigration.MigrationContext) {
        // Nothing to convert row by row.
    }
}
