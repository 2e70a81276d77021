/*
 * Reads and writes the id of a RealmChannel directly on the object's field, with no native path.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannel
import kotlin.jvm.internal.n_2

object IdProperty : n_2(RealmChannel::class.java, "id", "getId()J") {
    override fun get(receiver: Any?): Any? = (receiver as RealmChannel).id

    /**
     * The setter accepts any Number and narrows it with toLong(). An Int 5 becomes 5L and a Double
     * 2.9 becomes 2. A null or non-numeric value fails the cast.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmChannel).id = (value as Number).toLong()
    }
}
