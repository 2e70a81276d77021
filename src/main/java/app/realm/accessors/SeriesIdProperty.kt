/*
 * Exposes RealmSeries.id as a long property whose get and f both go straight through getId and
 * setId.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries

object SeriesIdProperty : kotlin.jvm.internal.n_2(fr.selleren.realmdb.migration.RealmSeries::class.java, "id", "getId()J") {
   override operator fun get(receiver: Any): Any {
      val `$this$get` = receiver as RealmSeries
      return `$this$get`.getId()
   }

   override fun f(receiver: Any?, value: Any?) {
      val `$this$set` = receiver as RealmSeries
      // Any Number is narrowed, so 12.7 becomes 12, and no primary key check runs.
      `$this$set`.setId((value as Number).toLong())
   }
}
