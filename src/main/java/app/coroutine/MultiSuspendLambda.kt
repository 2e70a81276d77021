/*
 * Implements many two-argument suspend lambdas in one class, and kind picks which body runs. Some
 * bodies are flow steps: they pick a selection, merge lists, map channels and playlists, and work
 * out equality or float weights. Others are Ktor client pipeline interceptors for progress
 * listeners and default body and response transforms. invoke sends each call by kind, through
 * typed helpers that cast the arguments, to startWith, which builds a fresh instance holding the
 * two arguments and runs invokeSuspend on it at once. Bodies that suspend set label to 1 and pass
 * the instance as continuation, so a later resume re-enters invokeSuspend on the finished branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import app.channels.ChannelRow
import app.di.Injector
import app.events.LiveEvents
import app.events.VodEvents
import app.model.Category
import app.movie.Channel
import app.model.Playlist
import app.playlist.PlaylistEntry
import app.selection.NoSelection
import app.selection.SelectionState
import app.selectors.KeySelectors
import app.vod.VodRepository
import app.vod.VodRepositoryImpl
import app.work.WorkScheduler
import fr.selleren.work.PlaylistRefreshScheduler
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.wrapWithContent
import io.ktor.client.content.ObservableContent
import io.ktor.client.plugins.DownloadProgressListenerAttributeKey
import io.ktor.client.plugins.UploadProgressListenerAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.complete
import io.ktor.client.utils.observable
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.kodein.di.direct
import org.kodein.type.generic

/**
 * Message thrown when invokeSuspend finds a label its branch never sets, such as a resume arriving
 * on a kind that has no suspension point.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Logger named after this class; only the request body transform (kind 25) writes to it, at trace
 * level.
 */
private val transformLogger = KtorSimpleLogger(MultiSuspendLambda::class.java.name)

/**
 * Suspend lambda with two arguments shared by several flow combinators and HTTP pipeline
 * interceptors; [kind] selects which body runs.
 */
class MultiSuspendLambda(@JvmField val kind: Int, completion: Continuation<Any?>?) :
  SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {

  // State of the resume machine: 0 means the body has not run yet, and 1 means it has reached its
  // one suspending call. Any other value makes a branch throw.
  @JvmField var label: Int = 0
  // First lambda argument, set by startWith. Branches that suspend on a pipeline set it to null
  // before the call. Kind 0 instead overwrites it with the next session, so that the resume path
  // can return that session.
  @JvmField var first: Any? = null
  // Second lambda argument, set by startWith. Read only when label is 0.
  @JvmField var second: Any? = null

  // p3 is the caller's continuation. Kinds with a typed helper cast p1 and p2 here, so a wrong
  // argument type fails with ClassCastException before any body runs. Any kind not listed, not
  // only 26, falls to the last branch and runs the kind 26 body.
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val continuation = p3 as Continuation<Any?>
    return when (kind) {
      0 -> startWith(0, p1, p2, continuation)
      1 -> invokeCombined(p1 as FlowCollector<*>, p2 as Array<*>, continuation)
      2 -> startWith(2, p1, p2, continuation)
      3 -> startWith(3, p1, p2, continuation)
      4 -> invokeLists(p1 as List<*>, p2 as List<*>, continuation)
      5 -> startWith(5, p1, p2, continuation)
      6 -> invokeItems(p1 as Category?, p2 as Category?, continuation)
      7 -> invokeItems(p1 as Category?, p2 as Category?, continuation)
      8 -> invokeCombined(p1 as FlowCollector<*>, p2 as Array<*>, continuation)
      9 -> invokeCombined(p1 as FlowCollector<*>, p2 as Array<*>, continuation)
      10 -> invokeCollector(p1 as FlowCollector<*>, p2, continuation)
      11 -> invokeLists(p1 as List<*>, p2 as List<*>, continuation)
      12 -> startWith(12, p1, p2, continuation)
      13 -> startWith(13, p1, p2, continuation)
      14 -> startWith(14, p1, p2, continuation)
      15 -> invokeItems(p1 as Category?, p2 as Category?, continuation)
      16 -> startWith(16, p1, p2, continuation)
      17 -> invokeCombined(p1 as FlowCollector<*>, p2 as Array<*>, continuation)
      18 -> invokeCollector(p1 as FlowCollector<*>, p2, continuation)
      19 -> startWith(19, p1, p2, continuation)
      20 -> startWith(20, p1, p2, continuation)
      21 -> invokeCollector(p1 as FlowCollector<*>, p2, continuation)
      22 -> invokeCollector(p1 as FlowCollector<*>, p2, continuation)
      23 -> invokePipeline(p1 as PipelineContext<*, *>, p2, continuation)
      24 -> startWith(24, p1, p2, continuation)
      25 -> invokePipeline(p1 as PipelineContext<*, *>, p2, continuation)
      else -> startWith(26, p1, p2, continuation)
    }
  }

  // The state machine for all bodies. With label 0 it reads first and second and does the work. A
  // branch that reaches suspendCall returns COROUTINE_SUSPENDED if the callee suspended. When
  // resumed, it comes back here with label 1, and then it only rethrows a failed result and
  // returns Unit (kind 0 returns the stored session).
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (kind) {
      0 -> {
        val next: PlaybackSession
        // The resume path. The session saved in first on the first pass is returned after any
        // failure in result has been rethrown.
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          next = first as PlaybackSession
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          // first holds the session that is being replaced and second holds the new one. The new
          // one is stored in first before the job is cancelled, so a later resume with label 1
          // returns it.
          val previous = first as PlaybackSession
          next = second as PlaybackSession
          first = next
          label = 1
          // The previous session's job is cancelled once the next one arrives.
          (previous.owner.job as Job).cancel(null)
        }
        next
      }
      1 -> {
        if (label == 0) {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          val states = second as Array<SelectionState>
          // Picks the first state that is not NoSelection. An empty array, or one holding only
          // NoSelection, yields NoSelection. For example, [NoSelection, s, t] emits s.
          val selected = states.firstOrNull { it != NoSelection } ?: NoSelection
          label = 1
          // suspendCall uses this instance as the continuation, so if emit suspends, the resume
          // comes back through the label 1 path below.
          if (suspendCall { collector.emit(selected) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        }
        Unit
      }
      2 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        Pair(first, second)
      }
      3 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        Pair(first, second)
      }
      4 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        val channels = first as List<Channel>
        val ids = second as List<Any?>
        // Every channel is copied. Its duration becomes Duration.INFINITE when its id appears in
        // ids, and Duration.ZERO otherwise. For example, ids [7] with channels 7 and 8 gives
        // INFINITE for 7 and ZERO for 8.
        channels.map { channel ->
          val duration = if (ids.contains(channel.id)) Duration.INFINITE else Duration.ZERO
          channel.copy(duration = duration)
        }
      }
      5 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        val playlists = first as List<Playlist>
        val current = second as Playlist?
        playlists.map { playlist -> PlaylistEntry(current?.id == playlist.id, playlist) }
      }
      6 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        Pair(first, second)
      }
      7 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        // Returns true when the two categories are equal by equals. Two nulls also count as equal.
        first == second
      }
      8 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          // Flattens the combined lists in array order. For example, [[a], [b, c]] emits [a, b,
          // c], and an empty array emits an empty list.
          val merged = (second as Array<List<Any?>>).asList().flatten()
          label = 1
          if (suspendCall { collector.emit(merged) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        Unit
      }
      9 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          val merged = (second as Array<List<Any?>>).asList().flatten()
          label = 1
          if (suspendCall { collector.emit(merged) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        Unit
      }
      10 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          val playlist = second as Playlist?
          val refreshing: Flow<Boolean> = if (playlist == null) {
            flowOf(false)
          } else {
            val scheduler =
              Injector.injection.direct.Instance(generic<WorkScheduler>(), null) as PlaylistRefreshScheduler
            scheduler.isRefreshing(playlist.id)
          }
          label = 1
          // emitAll forwards every value of the refreshing flow until that flow completes, so this
          // body stays suspended while the flow is active.
          if (suspendCall { collector.emitAll(refreshing) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        Unit
      }
      11 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        val head = first as List<Any?>
        (second as List<Any?>) + head
      }
      12 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        Pair(first, second)
      }
      13 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        Pair(first, second)
      }
      14 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        // Looks up second as a key in the map held in first. A missing key or a null value gives
        // an empty list.
        val list = (first as Map<Any?, Any?>)[second] as List<Any?>?
        list ?: emptyList<Any?>()
      }
      15 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        Pair(first, second)
      }
      16 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        val item = first
        val selected = second
        // A null item gives 1.0f. An item equal to the selected value gives 1.0f, and any other
        // item gives 0.25f. For example, item x with selected y returns 0.25f.
        if (item == null) 1.0f else if (selected == item) 1.0f else 0.25f
      }
      17 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          val merged = (second as Array<List<Any?>>).asList().flatten()
          label = 1
          if (suspendCall { collector.emit(merged) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        Unit
      }
      18 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          val repository =
            Injector.injection.direct.Instance(generic<VodRepository>(), null) as VodRepositoryImpl
          // Repeated item lists that have the same key under KeySelectors.vodItemKey are dropped
          // before they reach the collector.
          val items = repository.items.distinctUntilChangedBy(KeySelectors.vodItemKey)
          label = 1
          if (suspendCall { collector.emitAll(items) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        Unit
      }
      19 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        // Returns true when the two arguments are equal by equals.
        first == second
      }
      20 -> {
        if (label != 0) throw IllegalStateException(RESUME_BEFORE_INVOKE)
        result.throwOnFailure()
        val row = first as ChannelRow
        val selected = second as ChannelRow?
        if (selected == null) {
          1.0f
        } else {
          val channel = row.channel
          if (selected.channel == channel) 1.0f else 0.5f
        }
      }
      21 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          // Forwards every value of the live events' updates flow to the collector. The body
          // completes only when that flow does.
          val updates = (second as LiveEvents).updates
          label = 1
          if (suspendCall { collector.emitAll(updates) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        Unit
      }
      22 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val collector = first as FlowCollector<Any?>
          // Same as kind 21, but the updates come from the VOD events.
          val updates = (second as VodEvents).updates
          label = 1
          if (suspendCall { collector.emitAll(updates) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        Unit
      }
      23 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val pipeline = first as PipelineContext<Any, Any>
          val body = second
          // Without an upload progress listener on the request, the interceptor returns without
          // calling proceedWith, so the body passes on unchanged.
          val listener = (pipeline.context as HttpRequestBuilder).attributes
            .getOrNull(UploadProgressListenerAttributeKey) ?: return Unit
          val content = body as OutgoingContent
          val executionContext = (pipeline.context as HttpRequestBuilder).executionContext
          // Wraps the outgoing body so that the listener is reported on as the request's execution
          // context sends it.
          val observableContent = ObservableContent(content, executionContext, listener)
          // Drops this lambda's reference to the pipeline context before it suspends. The resume
          // path does not read first.
          first = null
          label = 1
          if (suspendCall { pipeline.proceedWith(observableContent) } === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        Unit
      }
      24 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val pipeline = first as PipelineContext<HttpResponse, Unit>
          val response = second as HttpResponse
          // Without a download progress listener on the request, the response passes on unchanged.
          val listener = response.call.request.attributes
            .getOrNull(DownloadProgressListenerAttributeKey) ?: return Unit
          val observableBody =
            response.content.observable(response.coroutineContext, response.contentLength(), listener)
          val call = response.call
          // Builds a call around the observed body so that later steps read through the listener
          // instead of the raw channel.
          val observableResponse = call.wrapWithContent(observableBody).response
          first = null
          label = 1
          if (suspendCall { pipeline.proceedWith(observableResponse) } === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        Unit
      }
      25 -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val pipeline = first as PipelineContext<Any, Any>
          val body = second as Any
          val request = pipeline.context as HttpRequestBuilder
          if (request.headers["Accept"] == null) {
            request.headers.append("Accept", "*/*")
          }
          val contentType = request.contentType()
          // Bodies of String, ByteArray, ByteReadChannel and InputStream are turned into content.
          // The request's Content-Type is used, or else text/plain for strings and
          // application/octet-stream for the others. OutgoingContent passes through as it is, and
          // any other type gives null.
          val content: OutgoingContent? = when (body) {
            is String -> TextContent(body, contentType ?: ContentType.Text.Plain)
            is ByteArray -> object : OutgoingContent.ByteArrayContent() {
              override val contentType: ContentType? = contentType ?: ContentType.Application.OctetStream
              override val contentLength: Long = body.size.toLong()
              override fun bytes(): ByteArray = body
            }
            is ByteReadChannel -> object : OutgoingContent.ReadChannelContent() {
              override val contentType: ContentType? = contentType ?: ContentType.Application.OctetStream
              override fun readFrom(): ByteReadChannel = body
            }
            is OutgoingContent -> body
            else -> if (body is InputStream) {
              // The stream becomes a channel only when readFrom is called, and it is read on the
              // request's execution context with Dispatchers.IO added.
              object : OutgoingContent.ReadChannelContent() {
                override val contentType: ContentType? = contentType ?: ContentType.Application.OctetStream
                override fun readFrom(): ByteReadChannel =
                  body.toByteReadChannel(context = request.executionContext + Dispatchers.IO)
              }
            } else {
              null
            }
          }
          // Runs only when the content has its own type. A null content (unsupported body) or an
          // OutgoingContent with no type leaves the pipeline subject and the Content-Type header
          // as they are.
          if (content?.contentType != null) {
            // The header is removed because the content now carries the type. Keeping both could
            // send the type twice.
            request.headers.remove("Content-Type")
            transformLogger.trace(
              "Transformed with default transformers request body for " + request.url + " from " + body::class
            )
            first = null
            label = 1
            if (suspendCall { pipeline.proceedWith(content) } === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
        }
        Unit
      }
      else -> {
        if (label != 0) {
          if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          val pipeline = first as PipelineContext<HttpResponseContainer, HttpClientCall>
          val container = second as HttpResponseContainer
          val info = container.expectedType
          val body = container.response
          // Only a raw channel body is transformed here. Any other response body passes on
          // unchanged.
          if (body !is ByteReadChannel) {
            return Unit
          }
          // Applies only when the caller asked for an InputStream. For any other expected type,
          // nothing is proceeded and the container passes on unchanged.
          if (info.type == InputStream::class) {
            // The stream is tied to the call's Job from the coroutine context, if there is one.
            val stream = body.toInputStream(pipeline.context.coroutineContext[Job])
            val response = object : InputStream() {
              override fun read(): Int = stream.read()

              override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

              override fun available(): Int = stream.available()

              // Closing the wrapper closes the stream and also completes the HTTP response, so the
              // caller must close it to finish the call.
              override fun close() {
                super.close()
                stream.close()
                pipeline.context.response.complete()
              }
            }
            val transformed = HttpResponseContainer(info, response)
            first = null
            label = 1
            if (suspendCall { pipeline.proceedWith(transformed) } === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
        }
        Unit
      }
    }
  }

  // Used for kinds 10, 18, 21 and 22. Any other kind that reaches it runs the kind 22 body.
  fun invokeCollector(collector: FlowCollector<*>, value: Any?, continuation: Continuation<Any?>): Any? {
    return when (kind) {
      10 -> startWith(10, collector, value, continuation)
      18 -> startWith(18, collector, value, continuation)
      21 -> startWith(21, collector, value, continuation)
      else -> startWith(22, collector, value, continuation)
    }
  }

  // Used for kinds 1, 8, 9 and 17. Any other kind runs the kind 17 body.
  fun invokeCombined(collector: FlowCollector<*>, values: Array<*>, continuation: Continuation<Any?>): Any? {
    return when (kind) {
      1 -> startWith(1, collector, values, continuation)
      8 -> startWith(8, collector, values, continuation)
      9 -> startWith(9, collector, values, continuation)
      else -> startWith(17, collector, values, continuation)
    }
  }

  // Used for kinds 6, 7 and 15. Any other kind runs the kind 15 body.
  fun invokeItems(item: Category?, other: Category?, continuation: Continuation<Any?>): Any? {
    return when (kind) {
      6 -> startWith(6, item, other, continuation)
      7 -> startWith(7, item, other, continuation)
      else -> startWith(15, item, other, continuation)
    }
  }

  // Used for kinds 4 and 11. Any other kind runs the kind 11 body.
  fun invokeLists(list: List<*>, other: List<*>, continuation: Continuation<Any?>): Any? {
    return when (kind) {
      4 -> startWith(4, list, other, continuation)
      else -> startWith(11, list, other, continuation)
    }
  }

  // Used for kinds 23 and 25. Any other kind runs the kind 25 body.
  fun invokePipeline(pipeline: PipelineContext<*, *>, subject: Any?, continuation: Continuation<Any?>): Any? {
    return when (kind) {
      23 -> startWith(23, pipeline, subject, continuation)
      else -> startWith(25, pipeline, subject, continuation)
    }
  }

  // Each call gets its own instance with label 0, so calls running at the same time do not share
  // first, second or label. The first run uses Result.success(Unit), so throwOnFailure passes, and
  // the return value is either the body's result or COROUTINE_SUSPENDED.
  private fun startWith(kind: Int, first: Any?, second: Any?, continuation: Continuation<Any?>): Any? {
    val lambda = MultiSuspendLambda(kind, continuation)
    lambda.first = first
    lambda.second = second
    return lambda.invokeSuspend(Result.success(Unit))
  }

  /** Runs a suspending call with this lambda as its continuation. */
  private fun suspendCall(block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
}
