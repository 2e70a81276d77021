/*
 * Edits one EPG source in a settings grid: an existing one when the page arguments carry a key,
 * otherwise a fresh draft. Every edit replaces the immutable value in sourceState through copy,
 * and getItems rebuilds the rows from that snapshot whenever refresh runs. Save, delete and sync
 * work through the EPG store obtained from eagerInject inside coroutines on lifecycleScope. The
 * syncing flag changes the sync button label between the refresh before a sync and the refresh
 * after it.
 */
package fr.selleren.atv.scenes.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.zalsavia.ipflix.R
import app.data.Identifiable
import app.di.eagerInject
import app.di.inject
import app.movie.EpgSource
import formatting.DurationFormatter
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import protect.strings.runtime.codec.lookup.support.StringDecoder
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import app.settings.actions.HeaderItem
import app.settings.actions.InputItem
import app.settings.actions.PickerItem
import app.settings.actions.SettingsItem
import app.settings.actions.SliderItem
import app.settings.actions.copy
import app.catalog.EpgStore as ResumeBanner
import app.data.delete

class EpgSourcePage : BaseGridPage() {

    private val viewModel: Identifiable by inject()

    /**
     * Holds the draft used when nothing is loaded: an id taken from the first piece of a split
     * random UUID, an empty name and a URL built from a fixed scheme and host.
     */
    private val sourceState = MutableStateFlow(
        EpgSource(
            UUID.randomUUID().toString()
                .split(StringDecoder.decode("HAX-c2ef53b1259991f3a9cbc045f644c8e2"))
                .first(),
            "",
            HttpUrl.Builder()
                .scheme(StringDecoder.decode("HAX-a4df7939f1353f7fe6d5c71c50c27bd8"))
                .host(StringDecoder.decode("HAX-e5082d840d6765e6d0e54a2800542ce6"))
                .build(),
            3.days,
            Instant.DISTANT_PAST,
            2.days,
            null,
            Duration.ZERO,
        )
    )

    /**
     * Read only by getItems to choose the sync button label, so it must change before the refresh
     * that should show it.
     */
    private var syncing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs the store lookup on Dispatchers.Default, so until it finishes the rows show the
        // draft values.
        lifecycleScope.launch(
            Dispatchers.Default
        ) {
            loadSource()
        }
    }

    override suspend fun getItems(): List<SettingsItem?> {
        // Rows that do not apply are null: the caption, sync header, sync action and delete action
        // appear only when savedUrl is non-null, that is, when the page was opened for a stored
        // source.
        return listOf(
            HeaderItem(StringDecoder.decode("HAX-7e5101b9852bff5d53f6a7b3ca4b7652")),
            InputItem(
                StringDecoder.decode("HAX-2805e818b7c974405e62567decfaa934"),
                source.name,
                ::updateName,
                null
            ),
            InputItem(
                StringDecoder.decode("HAX-a66e015276146042666f983c195d9c20"),
                source.url.toString(),
                ::updateUrl,
                null
            ),
            PickerItem(
                getString(R.string.refresh_interval),
                source.refreshInterval,
                listOf(1, 2, 3, 4, 5, 6, 7).map { it.days },
                formatter = DurationFormatter.HOURS,
                ::updateRefreshInterval
            ),
            PickerItem(
                getString(R.string.history),
                source.history,
                listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14).map { it.days },
                formatter = DurationFormatter.DAYS,
                onActionChange = ::update3History
            ),
            SliderItem(
                getString(R.string.time_offset),
                source.offset.toString(),
                ::decreaseOffset,
                ::increaseOffset
            ),
            ActionItem(
                getString(R.string.submit),
                action = ::onSubmit,
                icon = R.drawable.ic_check,
            ),
            savedUrl?.let {
                // Converts the stored instant to local time in the device's current time zone
                // before formatting it.
                val date = source.lastRefreshDate
                    .toLocalDateTime(TimeZone.currentSystemDefault())
                    .toJavaLocalDateTime()

                // The formatted date is itself used as a format pattern for the same date
                val lastSync = DateTimeFormatter
                    .ofPattern(StringDecoder.decode("HAX-f68f25d737e9bff002e942806ee9d5cbb673d6844cf05157ed9a1f1fc76d0a29"))
                    .format(date)
                    .replaceFirstChar { it.uppercase() }
                    .format(date)

                CaptionItem(
                    getString(R.string.last_update) +
                        StringDecoder.decode("HAX-4af6afc70ddca76afc1200bd7e3ceb17") +
                        lastSync
                )
            },
            if (savedUrl != null) HeaderItem(getString(R.string.sync_now)) else null,
            savedUrl?.let {
                ActionItem(
                    if (syncing) {
                        StringDecoder.decode("HAX-5e00ec57b5f9a87c517304d5edc56684")
                    } else {
                        getString(R.string.sync_now)
                    },
                    action = ::syncSource
                )
            },
            savedUrl?.let {
                ActionItem(
                    getString(R.string.delete),
                    action = ::deleteSource
                )
            }
        )
    }

    private suspend fun loadSource() {
        // With no key the draft is kept and no refresh runs; when the key is not found in the
        // store, the draft is also kept but the rows are still refreshed.
        val key = savedUrl ?: return
        val store: ResumeBanner = eagerInject()

        store.find(key)?.let { sourceState.value = it }
        refresh()
    }

    private fun updateName(name: String) {
        sourceState.value = source.copy(name = name)
    }

    private fun updateUrl(url: String) {
        // Text that does not parse as an HTTP URL is ignored and the previous URL stays, so
        // partial typing never clears it.
        val parsed = url.toHttpUrlOrNull() ?: return
        sourceState.value = source.copy(url = parsed)
    }

    private fun updateRefreshInterval(duration: Duration) {
        sourceState.value = source.copy(refreshInterval = duration)
    }

    private fun update3History(duration: Duration) {
        sourceState.value = source.copy(history = duration)
    }

    private fun decreaseOffset() {
        // Unlike the other edits, the offset buttons refresh right away so the slider shows the
        // new value, for example going from 0h to -1h after one decrease.
        sourceState.value = source.copy(offset = source.offset - 1.hours)
        refreshLazy()
    }

    private fun increaseOffset() {
        sourceState.value = source.copy(offset = source.offset + 1.hours)
        refreshLazy()
    }

    private fun onSubmit() {
        lifecycleScope.launch {
            val store: ResumeBanner = eagerInject()

            // After saving, the page stays open; savedUrl still comes from the unchanged
            // arguments, so a newly created source still shows no sync or delete rows.
            store.save(source)
            refresh()
        }
    }

    private fun deleteSource() {
        lifecycleScope.launch {
            val store: ResumeBanner = eagerInject()

            store.delete(source)
            // The page is closed only after the delete call returns.
            finish()
        }
    }

    /**
     * Lets the non-suspending click handlers trigger a rebuild of the rows.
     */
    private fun refreshLazy() {
        lifecycleScope.launch {
            refresh()
        }
    }

    private fun syncSource() {
        // Set before the first refresh so that rebuild already shows the in-progress label; the
        // second refresh after store.sync restores the normal label.
        syncing = true

        lifecycleScope.launch {
            refresh()

            val store: ResumeBanner = eagerInject()
            store.sync(source)

            syncing = false
            refresh()
        }
    }

    /**
     * Each read returns the current snapshot, so a value read before an edit does not see later
     * changes.
     */
    val source: EpgSource
        get() = sourceState.value

    /**
     * Read again from the arguments on every access and null when the key is absent.
     */
    val savedUrl: String?
        get() = requireArguments().getString(StringDecoder.decode("HAX-38dc85fd756a6aebabc21917ab2a3c85"))

    /** The same flag as [isLoading], under the name the source jobs use (EpgSourceSyncCoroutine). */
    val loading get() = isLoading

    /** The source as edited, under the name EpgSourceSyncCoroutine reads. */
    val currentSource: EpgSource get() = source

    /** Where EpgSourceSyncCoroutine syncs the source: the EPG store. */
    val epgRepository = SourceRepository()

    /**
     * Looks up the store on each call rather than holding it.
     */
    inner class SourceRepository {
        // runCatching turns any exception from the lookup or the sync into a failed Result instead
        // of letting it propagate.
        suspend fun sync(source: EpgSource): Result<Unit> = runCatching { eagerInject<ResumeBanner>().sync(source) }
    }
}
