/*
 * Binds id of RealmMovie to a getter that reads the field and a setter that converts any Number
 * with toLong.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovie

object MovieIdProperty2 : kotlin.jvm.internal.n_2(
    RealmMovie::class.java,
    "id",
    "getId()J"
) {
    override fun get(receiver: Any): Any? = (receiver as RealmMovie).id

    override fun f(receiver: Any, value: Any?) {
        (receiver as RealmMovie).id = (value as Number).toLong()
    }
}
