/*
 * Checks two parts of the guide refresh under Robolectric, using the app's Kodein container. The
 * first test schedules a RefreshEpgCommand through the TaskManager. It then polls WorkManager
 * until unique work under RefreshScheduler.uniqueWorkName(command) appears and expects a single
 * enqueued entry. The second test writes a gzip XMLTV file, runs XmlSyncTask on it inside a
 * channelFlow and checks the titles and ids of the RealmEpg rows it emits.
 */
package fr.selleren.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.TaskManager
import app.di.InjectionHolder
import app.movie.EpgSource
import app.refresh.RefreshEpgCommand
import app.sync2.XmlSyncTask
import fr.selleren.realmdb.tables.RealmEpg
import app.work.WorkScheduler
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.GZIPOutputStream
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

/** J07: a refresh asked of the TaskManager becomes the source's periodic work, through the app's scheduler. */
@RunWith(RobolectricTestRunner::class)
class BackgroundRefreshTest {
    @Test
    fun epgRefreshCommandIsEnqueuedAsUniquePeriodicWork() {
        val di = InjectionHolder.kodein.direct
        // The resolved WorkScheduler is discarded; the test only needs it resolved through the
        // container before the command is scheduled.
        di.instance<WorkScheduler>()
        val source = EpgSource("guide-1", "Guide", "http://127.0.0.1:9/epg.xml".toHttpUrl(), 2.days,
            Instant.DISTANT_PAST, 1.days, "playlist-1", Duration.ZERO)
        val command = RefreshEpgCommand(true, source)
        di.instance<TaskManager>().schedule(command, 10.milliseconds)

        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        var infos = emptyList<WorkInfo>()
        // Enqueueing may finish after schedule returns, so this polls up to 100 times with 50 ms
        // pauses, about 5 s in all, and stops at the first non-empty list.
        for (i in 0 until 100) {
            infos = work.getWorkInfosForUniqueWork(RefreshScheduler.uniqueWorkName(command)).get()
            if (infos.isNotEmpty()) break
            Thread.sleep(50)
        }
        // A single entry means the command's unique name maps to exactly one piece of work.
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
    }

    /** J07: an XMLTV refresh gives each programme of a channel its own id, also those of 02:15 and 21:05 of one day. */
    @Test
    fun xmltvProgrammesKeepTheirOwnIds() {
        val file = File.createTempFile("guide", ".xml.gz").apply { deleteOnExit() }
        // The XMLTV text is written gzip-compressed to match the .xml.gz file handed to
        // XmlSyncTask.
        GZIPOutputStream(file.outputStream()).bufferedWriter().use {
            it.write("""<tv><programme start="20240105021500 +0000" stop="20240105030000 +0000" channel="c1"><title>A</title></programme>""" +
                """<programme start="20240105210500 +0000" stop="20240105220000 +0000" channel="c1"><title>B</title></programme></tv>""")
        }
        val source = EpgSource("guide-1", "Guide", "http://127.0.0.1:9/epg.xml".toHttpUrl(), 2.days,
            Instant.DISTANT_PAST, 1.days, "playlist-1", Duration.ZERO)
        // runBlocking waits until the task returns and the channelFlow closes; each emitted value
        // is a batch list, so batches are flattened and cast to RealmEpg.
        val programmes = runBlocking { channelFlow<Any?> { XmlSyncTask(source, 10, file)(this) }.toList() }
            .flatMap { it as List<*> }.map { it as RealmEpg }
        assertEquals(listOf("A", "B"), programmes.map { it.title })
        // Two distinct ids for the 02:15 and 21:05 programmes show that entries of one channel on
        // one day do not collapse to a shared id.
        assertEquals(2, programmes.map { it.id }.distinct().size)
    }
}
