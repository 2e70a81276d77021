/*
 * Sits between a flow and its collector and can drop cards whose key already appeared earlier in
 * the same list. Keys are card ids, or a name key for Item cards. The key set is rebuilt for every
 * emitted list, so repeats across different lists are kept.
 */
package app.search

import app.sync2.CategoryRepository
import card.ActorCard
import card.CardBase
import card.EmptyCard
import card.EpgCard
import card.Item
import card.RegularCard
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class UniqueIdFilter(val upstream: FlowCollector<List<CardBase>>, val distinctById: Boolean): FlowCollector<List<CardBase>> {
    override suspend fun emit(value: List<CardBase>) {
        var value = value
        // When false, the list is forwarded unchanged.
        if (distinctById) {
            val distinct = hashSetOf<Any?>()
            // EPG and empty cards get a random key, so they are never dropped as duplicates
            value = value.filter {
                // add returns false for a key already in the set, so only the first card with each
                // key survives.
                distinct.add(
                    when (it) {
                        is RegularCard -> it.value.id
                        is EpgCard -> UUID.randomUUID()
                        is ActorCard -> it.value.id
                        is Item -> CategoryRepository.nameKey(it.name, false)
                        EmptyCard -> UUID.randomUUID()
                    }
                )
            }
        }
        upstream.emit(value)
    }
}
