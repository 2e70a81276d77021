/*
 * Packs many unrelated single-argument callbacks into one class: the constructor captures three
 * untyped values plus a case number, and invoke casts its argument and the captured values
 * according to that number. Cases 0, 3, 13 and 14 pass a Throwable to handleError, and cases 4 to
 * 7 pass a grid to selectPosition. The remaining cases run inline in invoke, covering navigation,
 * lifecycle observers, settings toggles, playback actions, dependency module setup, database
 * writes, socket reads and scoped singleton lookup. A captured value of the wrong type for its
 * case fails with a ClassCastException at the cast.
 */
package app.ui.lambdas

import actor.Actor
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import api.DnsDefaults
import api.DnsInterceptor
import app.dns.ServiceBindings2
import app.movie.Channel
import channels.ChannelMarkers
import channels.Closed
import channels.Handler
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import core.AppHostnameVerifier
import app.websocket.stomp.KeyPress
import core.Module
import database.RealmWriteBlock
import database.RealmWriter
import dibuilder.Lookup
import dibuilder.ScreenModel
import dimodules.ModuleSpec
import duration.Durations
import duration.TimeUnits
import errors.UndeliveredElements
import flow.LiveTvFragment2 as FlowLiveTvFragment2
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import fr.selleren.atv.ui.views.VerticalGrid
import fr.selleren.realmdb.tables.RealmChannel
import fragmentnav.FragmentNavigator
import helpers.Conversions
import http.Client
import http.ClientBuilder
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j_2
import app.livetv.ChannelWrapper
import livetv2.LiveTvFragment2
import loading.ItemLoader
import model.Category
import model.ChannelGroup
import app.movie.ContentType
import app.movie.Episode
import app.movie.Movie
import app.movie.OneStreamChannelId
import app.movie.Series
import model.TvChannel
import navigation.BackStackEntry
import navigation.NavOptions
import navigation.Navigator
import app.tv.toast.PlaybackAction
import policy.SavePolicy
import realm.RealmCollections
import request.RequestData
import runtime.Context
import runtime.Modules
import settings.ChannelKeys
import app.settings.actions.LiveUiSettingsPage
import app.settings.actions.ToggleCategory
import singletons.Container
import singletons.Provider
import singletons.Registry
import singletons.ScopeEntry
import singletons.ScopeRegistry
import sizing.PreDrawCallback
import sizing.ViewMeasurer
import sockets.SocketReader
import tasks.Tasks
import timeouts.Errors
import tls.TlsPlatform
import app.util.CommonUtils
import app.vod.details.ErrorMessageSupplier

/**
 * Single-argument callback whose behaviour is selected by [caseId]; the three
 * captured values are interpreted differently for each case.
 */
class DispatchingCallback(
    @JvmField val receiver: Any?,
    @JvmField val secondary: Any?,
    @JvmField val payload: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Selects the grid row that matches a captured group or channel and, only when a match is
     * found, sets a loading flag on the captured fragment; cases 4 and 5 work on LiveTvFragment2,
     * while 6 and the default work on the flow variant.
     */
    fun selectPosition(grid: VerticalGrid) {
        when (caseId) {
            4 -> {
                // indexOf compares with equals, so a group that is absent from the current list
                // gives -1, and then neither the selection nor the flag changes.
                val index = LiveTvFragment2.viewModelOf(payload as ItemLoader).groups.value
                    .indexOf(receiver as ChannelGroup)
                if (index >= 0) {
                    grid.setSelectedPosition(index)
                    (secondary as LiveTvFragment2).isChannelsLoading = true
                }
            }
            5 -> {
                // Channels are matched by stream id rather than by equality, so a rebuilt wrapper
                // for the same stream still counts; for example, ids [3, 7, 9] with a selected id
                // of 7 give index 1.
                val items = LiveTvFragment2.viewModelOf(secondary as ItemLoader).channels.value as List<ChannelWrapper>
                val selected = payload as ChannelWrapper
                var index = -1
                var i = 0
                for (w in items) {
                    if (w.stream.id == selected.stream.id) {
                        index = i
                        break
                    }
                    i++
                }
                // The first match wins, so with duplicate stream ids the earliest row is selected.
                if (index >= 0) {
                    grid.setSelectedPosition(index)
                    (receiver as LiveTvFragment2).isProgramsLoading = true
                }
            }
            6 -> {
                val index = FlowLiveTvFragment2.viewModelOf(payload as ItemLoader).groups.value
                    .indexOf(receiver as ChannelGroup)
                if (index >= 0) {
                    grid.setSelectedPosition(index)
                    (secondary as FlowLiveTvFragment2).hasLoadedGroups = true
                }
            }
            else -> {
                // This is the same search as case 5, but it reads the flow fragment's view model
                // and sets that fragment's hasLoadedChannels flag.
                val items = FlowLiveTvFragment2.viewModelOf(secondary as ItemLoader).channels.value as List<ChannelWrapper>
                val selected = payload as ChannelWrapper
                var index = -1
                var i = 0
                for (w in items) {
                    if (w.stream.id == selected.stream.id) {
                        index = i
                        break
                    }
                    i++
                }
                if (index >= 0) {
                    grid.setSelectedPosition(index)
                    (receiver as FlowLiveTvFragment2).hasLoadedChannels = true
                }
            }
        }
    }

    /**
     * Handles a possibly null Throwable in one of three ways, depending on the case: it closes and
     * drains an actor queue, detaches a pre-draw listener, or reports an undelivered element.
     */
    fun handleError(e: Throwable?) {
        when (caseId) {
            0 -> {
                (receiver as (Throwable?) -> Unit).invoke(e)
                // The captured handler runs first, and then the actor's queue is closed with the
                // same cause before any queued messages are drained.
                val actor = secondary as Actor
                (actor.messageQueue as Channel).close(e)
                // Hand every message still queued to the undelivered-element handler.
                while (true) {
                    // A Closed result is mapped to null, and a null result ends the loop; every
                    // other message goes to the payload function together with the cause.
                    var message = (actor.messageQueue as Channel).tryReceive()
                    if (message is Closed) {
                        message = null
                    }
                    if (message == null) break
                    (payload as (Any?, Throwable?) -> Unit).invoke(message, e)
                }
            }
            3 -> {
                val measurer = receiver as ViewMeasurer
                val observer = secondary as ViewTreeObserver
                val listener = payload as PreDrawCallback
                // A dead observer cannot unregister listeners, so in that case the view's current
                // observer is asked instead.
                if (observer.isAlive) observer.removeOnPreDrawListener(listener)
                else measurer.view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            13 -> {
                if (receiver !== ChannelMarkers.PENDING) {
                    (secondary as Handler).onUndeliveredElement
                    CommonUtils.requireNullObject(payload)
                    throw NullPointerException()
                }
            }
            else -> {
                // Calls the captured function with the captured element while catching any
                // failure; a caught exception is reported together with the context, and nothing
                // is reported when the call succeeds.
                val function = receiver as (Any?) -> Unit
                val context = payload as Context
                val exception = UndeliveredElements.callCatching(function, secondary, null)
                if (exception != null) UndeliveredElements.handle(context, exception)
            }
        }
    }

    /**
     * Cases that produce nothing fall through to return Unit, while case 1 and the default case
     * return their own result.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> handleError(p1 as Throwable?)
            1 -> {
                val entry = p1 as BackStackEntry
                val dest = entry.destination
                // An entry without a destination yields null.
                if (dest != null) {
                    val navigator = receiver as Navigator
                    val args = entry.arguments()
                    val navOptions = secondary as NavOptions?
                    CommonUtils.requireNullObject(payload)
                    // navigate may return the same destination, a different one, or null, and only
                    // null leads to a null result.
                    val returnedEntry = navigator.navigate(dest, args, navOptions)
                    if (returnedEntry != null) {
                        // When the navigator returns a different destination, a new back-stack
                        // entry is built for it, with its default arguments merged into the
                        // original entry's arguments.
                        return if (returnedEntry == dest) entry
                        else navigator.state().createBackStackEntry(
                            returnedEntry,
                            returnedEntry.addInDefaultArgs(entry.arguments())
                        )
                    }
                }
                return null
            }
            2 -> {
                // Only a non-null lifecycle owner continues, and every other outcome returns Unit.
                if (p1 as LifecycleOwner? != null) {
                    val navigator = receiver as FragmentNavigator
                    val entriesToPop = navigator.entriesToPop()
                    val fragment = secondary as Fragment
                    // A fragment whose tag is waiting to be popped gets no observer; otherwise the
                    // observer for the captured entry is added only while the view lifecycle is at
                    // least CREATED.
                    if (!entriesToPop.contains(fragment.tag)) {
                        val lifecycle = fragment.viewLifecycleOwner.lifecycle
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            lifecycle.addObserver(
                                navigator.viewObserverFactory.invoke(payload as BackStackEntry) as LifecycleObserver
                            )
                        }
                    }
                }
            }
            3 -> handleError(p1 as Throwable?)
            4, 5, 6, 7 -> selectPosition(p1 as VerticalGrid)
            8 -> {
                // A null key press is ignored; otherwise a ToggleCategory carrying the captured
                // loader and the optional entry is launched on the settings page.
                val kp = p1 as KeyPress?
                if (kp != null) {
                    (receiver as LiveUiSettingsPage).launch(
                        ToggleCategory(secondary as ItemLoader, payload as Map.Entry<*, *>?, kp, null)
                    )
                }
            }
            9 -> {
                val fragment = p1 as Fragment
                val c = receiver as Category
                // A movie starts playback directly, and the flag passed to PlaybackAction is true
                // only when a progress value exists and e_2.j0 of it is below 0.9.
                if (c is Movie) {
                    val progress = c.progress
                    g_2.f0(
                        j_2.A(fragment),
                        PlaybackAction(
                            c.id(),
                            Conversions.contentTypeOf(c),
                            progress != null && e_2.j0(progress) < 0.9f
                        )
                    )
                } else if (c is Series) {
                    // For a series, a missing episode posts an error message for the view model
                    // instead of starting playback.
                    val episode = secondary as Episode?
                    if (episode == null) {
                        Tasks.postResult(ErrorMessageSupplier(payload as VodDetailsViewModel, 1))
                    } else {
                        // The flag is true only when more than five minutes remain; for example, a
                        // duration of 42 min with a position of 30 min leaves 12 min, giving true,
                        // while 40 and 37 leave 3, giving false.
                        val position = episode.progress
                        g_2.f0(
                            j_2.A(fragment),
                            PlaybackAction(
                                episode.id,
                                ContentType.Series,
                                position != null && Durations.compare(
                                    Durations.minus(position.duration, position.position),
                                    Conversions.durationOf(5, TimeUnits.MINUTES)
                                ) > 0
                            )
                        )
                    }
                }
            }
            10 -> {
                // Fills the screen model in a fixed order: first each captured module's spec, then
                // a common module holding a freshly built HTTP client and the captured
                // deserializers, and last the extra specs from payload.
                val screenModel = p1 as ScreenModel
                val modules = receiver as List<Module>
                for (module in modules) {
                    Modules.importInto(screenModel, module.kodeinModule.invoke() as ModuleSpec)
                }
                val deserializers = secondary as List<*>
                val dns = DnsDefaults.builder()
                val httpBuilder = ClientBuilder()
                httpBuilder.dns(dns)
                httpBuilder.retryOnConnectionFailure = true

                // Initialising with a null KeyStore makes the factory use the platform's default
                // trust store; the first X509TrustManager is taken, and first throws
                // NoSuchElementException if there is none.
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                // The SSL context is fixed to TLSv1.2 and uses that default trust manager with a
                // fresh SecureRandom.
                val instance = SSLContext.getInstance("TLSv1.2")
                instance.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                val socketFactory = instance.socketFactory
                // The builder's route database is reset whenever the new socket factory or trust
                // manager differs from the one the builder already holds.
                if (socketFactory != httpBuilder.sslSocketFactory || trustManager != httpBuilder.trustManager) {
                    httpBuilder.routeDatabase = null
                }
                httpBuilder.sslSocketFactory = socketFactory
                // The chain cleaner is built from the same trust manager that is stored next, so
                // both use one trust source.
                httpBuilder.chainCleaner = TlsPlatform.current.buildChainCleaner(trustManager)
                httpBuilder.trustManager = trustManager

                val verifier = AppHostnameVerifier()
                // The route database is reset in the same way when the hostname verifier changes.
                if (verifier != httpBuilder.hostnameVerifier) {
                    httpBuilder.routeDatabase = null
                }
                httpBuilder.hostnameVerifier = verifier

                // One DNS instance serves both as the client's resolver and as the interceptor's
                // source.
                val interceptor = DnsInterceptor(dns)
                httpBuilder.interceptors.add(interceptor)

                val httpClient = Client(httpBuilder)

                Modules.importInto(
                    screenModel,
                    ModuleSpec("common", ServiceBindings2(httpClient, deserializers, 1))
                )

                @Suppress("UNCHECKED_CAST")
                val extra = payload as List<ModuleSpec>
                for (module in extra) {
                    Modules.importInto(screenModel, module)
                }
            }
            11 -> {
                // Inside the given write block, each channel is copied into Realm, its category
                // keys are recorded, and it is counted.
                val writeBlock = p1 as RealmWriteBlock
                val channels = receiver as List<TvChannel>
                val uids = secondary as MutableMap<String, MutableSet<String>>
                val counter = payload as Ref.IntRef

                for (channel in channels) {
                    // getOrPut creates an insertion-ordered set for a new channel key, so a
                    // channel that appears twice adds both of its category lists to one set, and
                    // duplicates are dropped.
                    val categoryKeys = uids.getOrPut(ChannelKeys.keyOf(channel.id)) { LinkedHashSet() }
                    categoryKeys.addAll(channel.categoryIds.map { ChannelKeys.keyOf(it) })
                    // The counter is shared with the caller and grows once per channel, repeated
                    // channels included.
                    counter.element++
                    val id = channel.id

                    // Catchup days become a day-based duration and addedAt becomes epoch millis;
                    // streamId is set only for a OneStreamChannelId and is null otherwise.
                    val rc = RealmChannel(
                        ChannelKeys.keyOf(id),
                        RealmCollections.toRealmSet(channel.categoryIds.map { ChannelKeys.keyOf(it) }),
                        channel.number,
                        channel.name,
                        channel.logo,
                        channel.epgId,
                        Durations.of(channel.catchupDays, TimeUnits.DAYS),
                        channel.addedAt.epochMillis(),
                        Conversions.normalize(channel.epgId),
                        (id as? OneStreamChannelId)?.streamId
                    )

                    (writeBlock as RealmWriter).copyToRealm(rc, SavePolicy.ALL)
                }
            }
            12 -> {
                // Reads into the buffer and stores the byte count in the shared ref; a
                // SocketTimeoutException is rethrown as a timeout error tied to the request, other
                // failures are rethrown unchanged, and lastRead keeps its old value when the read
                // fails.
                val buffer = p1 as ByteBuffer
                val lastRead = receiver as Ref.IntRef
                val n = try {
                    (secondary as SocketReader).read(buffer)
                } catch (e: Throwable) {
                    val requestData = payload as RequestData
                    throw if (e is SocketTimeoutException) Errors.socketTimeout(requestData, e) else e
                }
                lastRead.element = n
            }
            13 -> handleError(p1 as Throwable?)
            14 -> handleError(p1 as Throwable?)
            else -> {
                // Resolves a scoped singleton: the registry is looked up only once and cached in
                // the shared ref, and then the value for the container's key is read, with the
                // provider creating it when it is absent.
                val registryRef = receiver as Ref.ObjectRef<ScopeRegistry?>
                var registry = registryRef.element
                if (registry == null) {
                    registry = (secondary as Container).scope.registryFor((payload as Lookup).context())
                    registryRef.element = registry
                }
                val container = secondary as Container
                val key = container.key
                val sync = container.sync
                val provider = Provider(container, payload as Lookup, 1)
                val standard = registry as Registry
                // Only a synchronized container takes the registry lock; an unsynchronized one
                // repeats the check and creates the value without locking.
                val lock = if (sync) standard.lock else null
                var value = standard.entries[key]?.invoke()
                if (value == null) {
                    if (lock == null) {
                        value = standard.entries[key]?.invoke()
                        if (value == null) {
                            // The provider yields both the value to return and the entry stored
                            // under the key for later lookups.
                            val entry = provider.invoke() as ScopeEntry
                            value = entry.current
                            standard.entries[key] = entry.next
                        }
                    } else {
                        // Double-checked creation under the registry lock.
                        synchronized(lock) {
                            // Re-reading inside the lock keeps two threads from both creating the
                            // value after each saw it missing.
                            value = standard.entries[key]?.invoke()
                            if (value == null) {
                                val entry = provider.invoke() as ScopeEntry
                                value = entry.current
                                standard.entries[key] = entry.next
                            }
                        }
                    }
                }
                return value as Any
            }
        }
        return Unit
    }
}
