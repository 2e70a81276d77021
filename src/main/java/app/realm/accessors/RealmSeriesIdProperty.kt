/*
 * Maps the id property of RealmSeries, declared as getId()J, onto the entity's getSeriesKey and
 * setSeriesKey.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries

object RealmSeriesIdProperty :
    kotlin.jvm.internal.n_2(RealmSeries::class.java, "id", "getId()J") {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmSeries).getSeriesKey()
    }

    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmSeries).setSeriesKey((value as Number).toLong())
    }
}
