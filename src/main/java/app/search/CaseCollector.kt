/*
 * Wraps a downstream collector and applies one of several per-value steps chosen by the fixed
 * index: forwarding the result of d(), letting only true booleans or certain content types
 * through, turning a load or service status into whether it is Running, building header items,
 * pairing playlists with EPG sources, or taking a list's first element. Each branch casts the
 * value without a check, so the upstream flow must emit the type its index expects. Any index
 * without its own branch forwards only non-null values.
 */
package app.search

import androidx.leanback.widget.c0_2
import app.catalog.EpgRepository
import collections.CollectionUtils
import collections.CollectionUtils2
import coroutine.ManagedResult
import app.data.MetaData
import app.data.PlaylistQueryDao
import di.InjectionHolder
import flow.FlowCollector
import managed.ManagedObjectFactory
import app.movie.Checks
import app.movie.ContentType
import app.movie.EpgSource
import org.kodein.type.generic
import playlist.PlaylistBundle
import app.scene.LoadContentCoroutine
import state.LoadStatus
import state.RunState
import state.ServiceStatus
import app.ui.ViewHelpers
import util.FlowUtils

/**
 * Passes each value on to [downstream] after the transformation or filter selected by [index].
 */
class CaseCollector(
    val downstream: FlowCollector<Any?>,
    val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> downstream.emit((value as c0_2).d())
            // Only true is forwarded and false values are dropped, so downstream sees nothing
            // until the flag turns true.
            1 -> if (value as Boolean) downstream.emit(value)
            2 -> {
                val status = value as LoadStatus?
                val running = status?.state == RunState.Running
                downstream.emit(running)
            }
            3 -> {
                val status = value as ServiceStatus?
                val running = status?.state == RunState.Running
                downstream.emit(running)
            }
            4 -> downstream.emit((value as c0_2).d())
            5 -> {
                val result = ManagedObjectFactory.map(
                    value as ManagedResult,
                    LoadContentCoroutine(null)
                )
                downstream.emit(result)
            }
            6 -> downstream.emit((value as c0_2).d() > 0)
            7 -> if (value as ContentType == ContentType.Series) downstream.emit(value)
            8 -> {
                val header = ViewHelpers.buildHeaderItems(value as MetaData)
                downstream.emit(header)
            }
            // Every type except Live passes, the opposite sense of the Series-only filter above.
            9 -> if (value as ContentType != ContentType.Live) downstream.emit(value)
            10 -> if (value as Boolean) downstream.emit(value)
            11 -> {
                val bundle = value as PlaylistBundle
                val kodein = InjectionHolder.injection
                val embeddedDI = FlowUtils.direct(kodein)
                val dao = embeddedDI.Instance(generic<PlaylistQueryDao>(), null)
                // The repository is resolved and fully loaded again for every emitted bundle.
                val sources = (dao as EpgRepository).loadAll()
                val playlists = bundle.playlists
                val result = ArrayList<Any?>(
                    CollectionUtils.sizeOrDefault(playlists, 10)
                )
                // Pair every playlist with the sources whose id it lists
                for (playlist in playlists) {
                    val filtered = ArrayList<EpgSource>()
                    for (source in sources) {
                        // Matching is a nested scan, so cost grows with playlists times sources; a
                        // playlist listing no known id still gets an empty list.
                        if (playlist.songs.contains(source.id)) {
                            filtered.add(source)
                        }
                    }
                    result.add(Checks.pair(playlist, filtered))
                }
                downstream.emit(result)
            }
            12 -> {
                val list = value as List<*>
                downstream.emit(CollectionUtils2.firstOrNull(list))
            }
            13 -> {
                val list = value as List<*>
                downstream.emit(CollectionUtils2.firstOrNull(list))
            }
            else -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
