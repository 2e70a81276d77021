/*
 * A single FlowCollector whose emit behaviour is chosen by an integer kind, with source and target
 * holding whatever objects that kind casts them to. Kinds 0 and 1 handle load hints (handing them
 * to PageLoader.load, or filtering them by distance), 2 dispatches events, 3 parses shared links
 * from JSON, 4 to 6 push lists into a store or list screens, 7 pairs values with a running index,
 * and any other kind starts sharing. A kind paired with the wrong objects fails only when emit
 * casts them.
 */
package app.coroutine

import common.EventTarget
import events.Event
import events.EventDispatcher
import filestore.FileStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import linkimport.LinkImporter
import links.SharedLink
import models.ListModel
import screens.ListRefresh
import screens.PrimaryListScreen
import screens.SecondaryListScreen
import storage.Store
import updates.ListUpdate
import util.runSuspending

class CollectorAdapter : FlowCollector<Any?> {

    val kind: Int
    val source: Any
    val target: Any

    /**
     * Builds the kind 1 filter: the loader supplies the threshold and the collector receives the
     * hints that pass.
     */
    constructor(collector: FlowCollector<*>, extra: PageLoader) {
        kind = 1
        source = extra
        target = collector
    }

    constructor(kind: Int, source: Any, target: Any) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val hint = value as LoadHint
                PageLoader.load(source as PageLoader, target as LoadDirection, hint)
            }
            1 -> {
                val snapshot = value as AccessHint
                val loader = source as PageLoader
                val collector = target as FlowCollector<Any?>
                // Distances are negated, so a distanceBefore of -5 gives a window of 5, which
                // passes a threshold of 3, while a distanceBefore of 2 gives -2 and does not pass
                // on that side.
                val window = snapshot.distanceBefore * -1
                val threshold = loader.config.threshold
                // Only hints that lie beyond the threshold on either side are passed on.
                if (window > threshold || snapshot.distanceAfter * -1 > threshold) {
                    collector.emit(value)
                }
            }
            2 -> {
                val key = value as Event
                val holder = source as EventDispatcher
                val collector = target as EventTarget
                holder.dispatch(collector, key)
            }
            3 -> {
                val collector = source as FlowCollector<Any?>
                val valueText = value as String?
                val link = try {
                    val parsed = Json.parseToJsonElement(valueText ?: "")
                        .jsonObject
                        .getValue("data")
                        .jsonObject
                    val type = parsed.getValue("type").jsonPrimitive.content
                    if ("Url" != type) throw IllegalArgumentException("Invalid type")
                    val properties = parsed.getValue("properties").jsonObject
                    // An absent name and a JSON null name both give null, while a missing url
                    // throws.
                    val name = (properties["name"] as? JsonPrimitive)?.contentOrNull
                    val url = xh.a_2.i(properties.getValue("url").jsonPrimitive.content)
                    SharedLink(name, url)
                } catch (error: Throwable) {
                    val importer = target as LinkImporter
                    runSuspending { importer.onImportFailed(error) }
                    null
                }
                if (link != null) {
                    collector.emit(link)
                }
            }
            // Kinds 4 to 6 share collectData, which checks kind again to pick the destination.
            4 -> {
                collectData(value as List<*>)
            }
            5 -> {
                collectData(value as List<*>)
            }
            6 -> {
                collectData(value as List<*>)
            }
            7 -> {
                val collector = source as FlowCollector<Any?>
                val counter = target as Ref.IntRef
                // Post-increment hands out 0, 1, 2 and so on; if the Int wraps past its maximum
                // the index turns negative and emit throws instead of emitting.
                val indexValue = counter.element++
                if (indexValue < 0) throw ArithmeticException("Index overflow has happened")
                val indexed = IndexedValue(indexValue, value)
                collector.emit(indexed)
            }
            else -> {
                // Any other kind treats the value as a subscriber count.
                startWith((value as Number).toInt())
            }
        }
    }

    /**
     * Emits START only at the first positive count; counts of zero or less return before the flag
     * is read, and once the shared boolean in source is set, later counts emit nothing.
     */
    suspend fun startWith(count: Int) {
        if (count <= 0) return
        val started = this.source as Ref.BooleanRef
        if (started.element) return
        started.element = true
        val collector = this.target as FlowCollector<Any?>
        collector.emit(SharingCommand.START)
    }

    suspend fun collectData(value: List<*>) {
        when (kind) {
            4 -> {
                val store = this.source as Store
                val cached = this.target as Ref.ObjectRef<*>
                (store as FileStore).update(ListUpdate(20, value, cached))
            }
            5 -> {
                val screen = this.source as PrimaryListScreen
                // The screen type and the last ListRefresh argument, 0 here and 1 below, are the
                // only differences from the secondary screen path.
                val sender = ListRefresh(value, this.target as Ref.IntRef, 0)
                (screen.model as ListModel).items.submit(sender)
            }
            else -> {
                val screen = this.source as SecondaryListScreen
                val sender = ListRefresh(value, this.target as Ref.IntRef, 1)
                (screen.model as ListModel).items.submit(sender)
            }
        }
    }
}
