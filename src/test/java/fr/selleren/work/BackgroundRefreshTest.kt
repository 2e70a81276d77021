package fr.selleren.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.TaskManager
import app.di.InjectionHolder
import app.movie.EpgSource
import app.refresh.RefreshEpgCommand
import app.work.WorkScheduler
import kotlinx.datetime.Instant
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

/** J07: a refresh asked of the TaskManager becomes the source's periodic work, through the app's scheduler. */
@RunWith(RobolectricTestRunner::class)
class BackgroundRefreshTest {
    @Test
    fun epgRefreshCommandIsEnqueuedAsUniquePeriodicWork() {
        val di = InjectionHolder.kodein.direct
        di.instance<WorkScheduler>()
        val source = EpgSource("guide-1", "Guide", "http://127.0.0.1:9/epg.xml".toHttpUrl(), 2.days,
            Instant.DISTANT_PAST, 1.days, "playlist-1", Duration.ZERO)
        val command = RefreshEpgCommand(true, source)
        di.instance<TaskManager>().schedule(command, 10.milliseconds)

        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        var infos = emptyList<WorkInfo>()
        for (i in 0 until 100) {
            infos = work.getWorkInfosForUniqueWork(RefreshScheduler.uniqueWorkName(command)).get()
            if (infos.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
    }
}
