/*
 * Accessor named "internal_category_id" over RealmMovie; get returns getDirector() and f writes
 * through setDirector.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovie
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MovieInternalCategoryIdProperty : n_2(RealmMovie::class.java, "internal_category_id", "getInternal_category_id()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmMovie).getDirector()
        }

        /**
         * The non-null String cast makes null or a non-String value throw.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmMovie).setDirector(value as String)
        }
    }
