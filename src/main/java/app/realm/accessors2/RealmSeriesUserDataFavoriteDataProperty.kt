/*
 * Reads and replaces the RealmFavorite referenced by RealmSeriesUserData.favorite_data. f accepts
 * a RealmFavorite, and it also accepts null, which sets the field to null.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmFavorite
import fr.selleren.realmdb.tables.RealmSeriesUserData

public object RealmSeriesUserDataFavoriteDataProperty : kotlin.jvm.internal.n_2(RealmSeriesUserData::class.java, "favorite_data", "getFavorite_data()Lfr/selleren/realmdb/tables/RealmFavorite;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeriesUserData).favorite_data

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeriesUserData).favorite_data = value as RealmFavorite? }
}
