/*
 * Accessor named "favorite_data" over RealmChannelUserData, whose descriptor returns a
 * RealmFavorite; get and f go through getFavorite and setFavorite.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmFavorite
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ChannelUserDataFavoriteDataProperty : n_2(RealmChannelUserData::class.java, "favorite_data", "getFavorite_data()Lfr/selleren/realmdb/tables/RealmFavorite;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmChannelUserData).getFavorite()
        }

        /**
         * The nullable cast lets null through to setFavorite, while any value that is not a
         * RealmFavorite throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmChannelUserData).setFavorite(value as RealmFavorite?)
        }
    }
