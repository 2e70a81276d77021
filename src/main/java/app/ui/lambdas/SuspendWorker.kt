package app.ui.lambdas

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.leanback.widget.c0_2
import app.data.MetaData
import entries.Entry
import app.live.epg.EpgWrapper
import app.home.FetchHomeLambda
import app.home.FetchLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import movie.CategoryRepository
import app.movie.Channel
import app.movie.ContentType
import app.movie.Epg
import app.movie.ProviderAccount
import pipeline.FlowSource
import pipeline.ReplayPipeline
import task.TaskState
import task.TaskStatus
import task.TaskUpdate
import transforms.applyTransform
import app.ui.ViewHelpers
import util.ValueSelector

// Each switchId selects one flow transformation whose result is forwarded to delegate.
class SuspendWorker(@JvmField val delegate: FlowCollector<Any?>, @JvmField val switchId: Int) : FlowCollector<Any?> {

    /**
     * Each branch casts the value to the type it expects, so a value of another type fails the
     * flow with ClassCastException rather than being skipped. Branches that test a condition emit
     * nothing when it fails, which filters the stream.
     */
    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                // DataStore State is unwrapped. Data forwards its value, ReadException and Final
                // rethrow their stored exception so the collector fails, and UnInitialized raises
                // IllegalStateException through error.
                val state = value as State<Any?>
                delegate.emit(
                    when (state) {
                        is ReadException -> throw state.readException
                        is Final -> throw state.finalException
                        is Data -> state.value
                        is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                )
            }
            1 -> {
                val source = value as FlowSource<Unit>
                // Builds a new ReplayPipeline for every emission from the source's event flow and
                // its host's receiver.
                delegate.emit(ReplayPipeline(source.events.flow, source.host.receiver))
            }
            // Only the second component is forwarded, and a pair whose second element is null is
            // dropped.
            2 -> {
                (value as Pair<*, *>).second?.let {
                    delegate.emit(it)
                }
            }
            3 -> {
                delegate.emit((value as List<Entry<*, *>>).map { it.toItem() })
            }
            4 -> {
                // Only the empty string passes, and every non-empty string is swallowed.
                if ((value as String) == "") delegate.emit(value)
            }
            5 -> {
                // Null, empty or whitespace-only bodies fail the flow before parsing. A body that
                // parses to a non-object, such as an array, makes jsonObject throw instead.
                val body = value as String?
                if (body.isNullOrBlank()) throw IllegalArgumentException("Invalid response from server")
                delegate.emit(Json.parseToJsonElement(body).jsonObject)
            }
            // Branches 6 and 7 do the same work, mapping each repository with -1 as the toListItem
            // argument.
            6 -> {
                delegate.emit(ViewHelpers.run {
                    (value as List<CategoryRepository>).map { it.toListItem(-1) }
                })
            }
            7 -> {
                delegate.emit(ViewHelpers.run {
                    (value as List<CategoryRepository>).map { it.toListItem(-1) }
                })
            }
            8 -> {
                // True is forwarded and false is dropped.
                if (value as Boolean) delegate.emit(value)
            }
            12, 13, 21 -> {
                // Every content type other than Live is dropped.
                if (value as ContentType == ContentType.Live) delegate.emit(value)
            }
            9 -> {
                delegate.emit(ViewHelpers.buildHeaderItems(value as MetaData))
            }
            10, 11 -> {
                // Now is read once per list, so every entry is compared against the same instant.
                val justNow = Clock.System.now()
                delegate.emit(
                    (value as List<Epg>).filter {
                        // Branch 10 keeps entries that began before now and branch 11 keeps those
                        // that begin after it, so an entry starting exactly at now is kept by
                        // neither. The kept entries are then sorted with a ValueSelector whose
                        // argument differs between the two branches.
                        if (switchId == 10) it.begin < justNow else it.begin > justNow
                    }.sortedWith(ValueSelector(if (switchId == 10) 8 else 9))
                )
            }
            14 -> {
                delegate.emit(ViewHelpers.buildHeaderItems(value as MetaData))
            }
            15 -> {
                // Branches 15 and 19 both report whether the list has at least one element.
                delegate.emit((value as List<*>).isNotEmpty())
            }
            16 -> {
                delegate.emit((value as c0_2).S as? EpgWrapper)
            }
            17 -> {
                delegate.emit((value as List<Channel>).map { it.identifier })
            }
            18 -> {
                delegate.emit(!(value as Boolean))
            }
            19 -> {
                delegate.emit((value as List<*>).isNotEmpty())
            }
            20 -> {
                // A null update gives false, as does any status other than Running.
                delegate.emit((value as TaskUpdate?)?.status == TaskStatus.Running)
            }
            22 -> delegate.emit((value as ReplayPipeline).applyTransform(FetchLambda(null)))
            23 -> delegate.emit((value as ReplayPipeline).applyTransform(FetchHomeLambda(null)))
            24 -> {
                // States that are not TaskUpdate are dropped, and among updates only those whose
                // status is the Done instance are forwarded.
                if (value as TaskState is TaskUpdate) {
                    if ((value as TaskUpdate).status === TaskStatus.Done) delegate.emit(value)
                }
            }
            25 -> {
                // The set removes duplicate ids while keeping first-seen order, so ids 3, 5, 3
                // give "3&5" and an empty list gives "".
                delegate.emit(
                    (value as List<ProviderAccount>)
                        .map { it.id }
                        .toSet()
                        .joinToString("&")
                )
            }
            26 -> {
                delegate.emit((value as c0_2).d())
            }
            27 -> {
                // The number is truncated before the test, so 0.5 becomes 0 and gives false, while
                // 1.7 becomes 1 and gives true.
                delegate.emit((value as Number).toInt() > 0)
            }
            28 -> {
                delegate.emit((value as c0_2).d())
            }
            else -> {
                // Any switchId not matched above, including negative ones or ones above 28, ends
                // up here and treats the value as a list of channels.
                delegate.emit(ViewHelpers.run { (value as List<Channel>).map { it.toRegularCard() } })
            }
        }
    }
}
