/*
 * Builds the settings screen for one stored playlist as an ordered list of settings items, looked
 * up by an identifier passed in the fragment arguments. Each editable row carries a callback that
 * writes its single field back through PlaylistStore, keyed by the playlist's xtreamId. Read-only
 * rows show the expiration, last update and next refresh times in the system time zone. Button
 * rows start background work on the fragment's lifecycle scope (deleting the playlist, syncing it,
 * dropping cached content) and switch to the main dispatcher before navigating or showing a toast.
 * The isRefreshing flag stops a second sync from starting while one is running.
 */
package fr.selleren.atv.scenes.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.zalsavia.ipflix.R
import app.di.eagerInject
import app.di.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import repository.ContentTypeRepository
import app.data.PlaylistStore
import settings.ButtonItem
import settings.CheckboxItem
import settings.CustomItem
import settings.InfoItem
import app.settings.actions.InputItem
import app.settings.actions.PickerItem
import settings.SectionItem
import settings.SettingsFragment
import app.settings.actions.SettingsItem
import storage.ContentToCacheStore
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

class PlaylistPage : SettingsFragment() {
    val playlistStore: PlaylistStore by inject()

    val contentToCacheStore: ContentToCacheStore by inject()

    /**
     * Set when a sync starts and cleared by the sync job's completion handler. It also picks the
     * sync button title, but only when the list is next built.
     */
    var isRefreshing = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Builds the items on the Default dispatcher as soon as the fragment is created, so this
        // work stays off the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            refreshItems()
        }
    }

    /**
     * Looks up the playlist from the id in the arguments. requireArguments throws when there are
     * no arguments, and the !! throws when the key is absent. If the store lookup fails, the
     * screen navigates back and no rows are returned.
     */
    override suspend fun getItems(): List<SettingsItem> {
        val playlist = playlistStore[requireArguments().getString(ARGUMENT_PLAYLIST)!!].getOrElse {
            coroutineScope {
                requireContext().goBack()
            }

            // Returns from getItems itself, not from the lambda, so nothing below runs for a
            // missing playlist.
            return emptyList()
        }

        // Rows appear in the order they are added: information, playback, categories, refresh
        // scheduling, then cached content.
        return ArrayList<SettingsItem>().apply {
            add(SectionItem(getString(R.string.information)))

            // Every InputItem here follows the same shape: label, current value, a save callback
            // for that one field, and null as the last argument.
            add(
                InputItem(
                    NAME_LABEL,
                    playlist.name,
                    { name ->
                        playlistStore.saveName(
                            xtreamId = playlist.xtreamId,
                            name = name,
                        )
                    },
                    null,
                )
            )

            // Host, port, login and secret are all read from the source's userInfo. Login and
            // secret come from its query parameters.
            val source = playlist.source

            add(InputItem(
                HOST_LABEL,
                source.userInfo.host,
                { host ->
                    playlistStore.saveHost(
                        xtreamId = playlist.xtreamId,
                        host = host,
                    )
                },
                null,
            ))

            // orEmpty shows an empty field when the query parameter is missing, instead of failing
            // on null.
            add(
                InputItem(
                    LOGIN_LABEL,
                    source.userInfo.queryParameter(LOGIN_PARAMETER).orEmpty(),
                    { login ->
                        playlistStore.saveUsername(
                            xtreamId = playlist.xtreamId,
                            username = login,
                        )
                    },
                    null,
                )
            )

            add(
                InputItem(
                    SECRET_LABEL,
                    source.userInfo.queryParameter(SECRET_PARAMETER).orEmpty(),
                    { secret ->
                        playlistStore.savePassword(
                            xtreamId = playlist.xtreamId,
                            password = secret,
                        )
                    },
                    null,
                )
            )

            // The port is shown as text, and whatever the user enters is handed to savePort.
            add(
                InputItem(
                    PORT_LABEL,
                    source.userInfo.port.toString(),
                    { port ->
                        playlistStore.savePort(
                            xtreamId = playlist.xtreamId,
                            port = port,
                        )
                    },
                    null,
                )
            )

            add(
                ButtonItem(
                    title = getString(R.string.delete_playlist),
                    onClick = {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The store delete runs on IO. Navigation waits until it has finished,
                            // so the screen is never left before the playlist is removed.
                            playlistStore.delete(xtreamId = playlist.xtreamId)

                            withContext(Dispatchers.Main) {
                                // goBack touches the UI, so it is called on the main dispatcher.
                                requireContext().goBack()
                            }
                        }
                    },
                    isDestructive = true,
                    drawableRes = R.drawable.ic_delete_outlined,
                ),
            )

            // The far-future instant and epoch zero both stand for "no expiration date"
            val expiration = source.expiration.takeUnless {
                it == Instant.DISTANT_FUTURE || it == Instant.fromEpochMilliseconds(0L)
            }

            // Stays null when expiration was filtered out above. Otherwise the instant is
            // converted to local time, formatted, and its first character uppercased if it is a
            // lowercase letter.
            val expDateString = expiration
                ?.toLocalDateTime(TimeZone.currentSystemDefault())
                ?.toJavaLocalDateTime()
                ?.let {
                    DateTimeFormatter.ofPattern(EXPIRATION_PATTERN)
                        .format(it)
                        .replaceFirstChar { char -> char.uppercase() }
                }

            // Label, separator, and either the formatted date or the NO_EXPIRATION text when
            // expDateString is null.
            add(
                InfoItem(
                    "${getString(R.string.expiration_date)}$SEPARATOR${expDateString ?: NO_EXPIRATION}"
                )
            )

            add(SectionItem(getString(R.string.playback)))

            add(
                CheckboxItem(
                    title = getString(R.string.prefer_hls_when_available),
                    requestSave = { isChecked ->
                        playlistStore.savePreferHls(
                            xtreamId = playlist.xtreamId,
                            isChecked = isChecked,
                        )
                    },
                    checked = playlist.preferHls,
                ),
            )

            add(
                SectionItem(
                    title = getString(R.string.categories),
                ),
            )

            // Each category row opens its own route (live TV, movies or series) and passes the
            // whole playlist along.
            add(
                CustomItem(
                    title = getString(R.string.live_tv),
                    goNext = { netflix.asLiveTvCategoriesRoute(playlist = playlist) },
                ),
            )

            add(
                CustomItem(
                    title = getString(R.string.movies),
                    goNext = { netflix.asCategoriesRoute(playlist = playlist) },
                ),
            )

            add(
                CustomItem(
                    title = getString(R.string.series),
                    goNext = { netflix.asSeriesCategoriesRoute(playlist = playlist) },
                ),
            )

            add(SectionItem(getString(R.string.playlist_refreshing)))

            // Holds the per-type refresh flags, the refresh interval and the last update instant
            // used by the rows below.
            val scheduling = playlist.scheduling

            add(
                CheckboxItem(
                    title = getString(R.string.live_tv),
                    requestSave = { isChecked ->
                        playlistStore.saveLiveScheduled(
                            xtreamId = playlist.xtreamId,
                            isChecked = isChecked,
                        )
                    },
                    checked = scheduling.liveTv,
                ),
            )

            add(
                CheckboxItem(
                    title = getString(R.string.movies),
                    requestSave = { isChecked ->
                        playlistStore.saveMoviesScheduled(
                            xtreamId = playlist.xtreamId,
                            isChecked = isChecked,
                        )
                    },
                    checked = scheduling.movies,
                ),
            )

            add(
                CheckboxItem(
                    title = getString(R.string.series),
                    requestSave = { isChecked ->
                        playlistStore.saveSeriesScheduled(
                            xtreamId = playlist.xtreamId,
                            isChecked = isChecked,
                        )
                    },
                    checked = scheduling.series,
                ),
            )

            // Offers refresh intervals from 12 hours up to 7 days. Duration.toString gives labels
            // such as "12h" for 12.hours and "1d" for 1.days.
            add(
                PickerItem(
                    title = getString(R.string.refresh_interval),
                    selectedOption = scheduling.interval,
                    options = setOf(
                        12.hours,
                        1.days,
                        2.days,
                        3.days,
                        4.days,
                        5.days,
                        6.days,
                        7.days,
                    ),
                    optionLabel = { it.toString() },
                    onItemSelected = { interval ->
                        playlistStore.saveRefreshInterval(
                            xtreamId = playlist.xtreamId,
                            refreshInterval = interval,
                        )
                    },
                ),
            )

            add(
                ButtonItem(
                    title = if (isRefreshing) {
                        // While a sync runs, the button shows SYNCING_TITLE instead of the normal
                        // label, the next time the list is built.
                        SYNCING_TITLE
                    } else {
                        getString(R.string.sync_now)
                    },
                    onClick = {
                        if (isRefreshing) {
                            // A tap during a running sync is ignored, so two syncs never overlap
                            // from this button.
                            return@ButtonItem
                        }

                        isRefreshing = true

                        onRefreshPlaylistData(playlist)
                            .invokeOnCompletion { isRefreshing = false }
                    },
                ),
            )

            // One formatter is shared by the last update and next refresh rows, so both use the
            // same pattern.
            val formatter = DateTimeFormatter.ofPattern(UPDATE_PATTERN)

            val lastUpdated =
                formatter.format(
                    scheduling.lastUpdate.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
                )
                    .replaceFirstChar { it.uppercase() }

            add(InfoItem("${getString(R.string.last_update)}$SEPARATOR$lastUpdated"))

            // nextRefresh is computed by the playlist itself. Here it is only converted to local
            // time, formatted and capitalized like lastUpdated.
            val nextRefresh =
                formatter.format(
                    playlist.nextRefresh().toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
                )
                    .replaceFirstChar { it.uppercase() }

            // The formatted time is passed as a format argument to the next_refresh string
            // resource, not appended with SEPARATOR.
            add(InfoItem(getString(R.string.next_refresh, nextRefresh)))

            add(SectionItem(DELETE_SECTION_TITLE))

            // Adds one button per content type already cached for this playlist. Each button asks
            // for confirmation before its content is removed.
            for (contentType in playlist.cache.contentTypes) {
                add(ButtonItem(
                    title = contentType.name,
                    onClick = {
                        requireContext().show {
                            title = getString(R.string.alert)
                            body = getString(R.string.are_you_sure_to_delete_this_playlist)
                            cancelable = true

                            // "No" only closes the dialog. "Yes" closes it first and then starts
                            // the removal.
                            buttons {
                                negative(text = getString(R.string.no)) {
                                    dismiss()
                                }

                                positive(text = getString(R.string.yes)) {
                                    dismiss()

                                    // Marks the content type as outdated, then calls
                                    // deleteOutdated for the same type, one after the other on IO.
                                    // The toast and navigation run on Main only after both calls
                                    // return.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        playlistStore.saveContentOutdated(
                                            xtreamId = playlist.xtreamId,
                                            contentType = contentType,
                                        )

                                        playlistStore.deleteOutdated(
                                            xtreamId = playlist.xtreamId,
                                            contentType = contentType,
                                        )

                                        withContext(Dispatchers.Main) {
                                            toast(R.string.playlist_will_be_deleted_soon)

                                            // After removal, the user goes to the TV home or the
                                            // mobile home, depending on what ensureTvType reports
                                            // for the device.
                                            requireContext().ensureTvType(
                                                onTV = { navigateToTvHome() },
                                                onMobile = { navigateToMobileHome() },
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    },
                    isDestructive = false,
                    drawableRes = R.drawable.ic_delete_outlined,
                ))
            }

            // Resolved each time the items are built, not held as a field like the stores.
            val contentTypeRepository = eagerInject<ContentTypeRepository>()

            // Every known content type minus those already cached. A failed lookup counts as an
            // empty list, so the picker is simply left out.
            val contentToCache = contentTypeRepository.getAll()
                .getOrElse { emptyList() }
                .filter { it !in playlist.cache.contentTypes }

            // Choosing a type starts DataHydrationActivity with a list holding only that type,
            // plus the current playlist.
            if (contentToCache.isNotEmpty()) {
                add(PickerItem(
                    title = CONTENT_PICKER_TITLE,
                    selectedOption = null,
                    options = contentToCache,
                    optionLabel = { it.name },
                    onItemSelected = { contentType ->
                        DataHydrationActivity.Companion.start(
                            context = requireContext(),
                            toLoad = listOf(contentType),
                            parcelablePlaylist = playlist,
                        )
                    },
                ))
            }
        }
    }

    /**
     * These values are decoded once when the class is initialized and shared by all instances.
     */
    companion object {
        /**
         * Key used to read the playlist identifier from the fragment arguments.
         */
        private val ARGUMENT_PLAYLIST = StringDecryptor.decrypt("HAX-38dc85fd756a6aebabc21917ab2a3c85")
        private val NAME_LABEL = StringDecryptor.decrypt("HAX-2805e818b7c974405e62567decfaa934")
        private val HOST_LABEL = StringDecryptor.decrypt("HAX-a99e45c62e080fbcbffbe2cc28190f28")
        /**
         * LOGIN_PARAMETER and SECRET_PARAMETER are query parameter names read from the source's
         * userInfo, while the _LABEL values are the titles shown on the input rows.
         */
        private val LOGIN_PARAMETER = StringDecryptor.decrypt("HAX-3cd7e339b91cf434945fd4dcbdfb686e")
        private val LOGIN_LABEL = StringDecryptor.decrypt("HAX-b619ad9d6bd827beddeba61962d69917")
        private val SECRET_PARAMETER = StringDecryptor.decrypt("HAW-48s2r37ws3g150s8pk1j3lk952fj94c9")
        private val SECRET_LABEL = StringDecryptor.decrypt("HAE-1i057msc4n9kgu4a7nh5788i019626mq")
        private val PORT_LABEL = StringDecryptor.decrypt("HAX-8c2299a1d16d89aebd90b9f0b9d96c4c")
        /**
         * Passed to DateTimeFormatter.ofPattern. An invalid pattern would make ofPattern throw
         * when the expiration row is built.
         */
        private val EXPIRATION_PATTERN =
            StringDecryptor.decrypt("HAX-903191e8b6c3d48c5eb5bc8b46bf4f891428b6964ab993b461179c657c9e521a")
        private val NO_EXPIRATION = StringDecryptor.decrypt("HAX-4c44ca2eec2aaf111edbe950ade87faa")
        private val SEPARATOR = StringDecryptor.decrypt("HAX-4af6afc70ddca76afc1200bd7e3ceb17")
        private val SYNCING_TITLE = StringDecryptor.decrypt("HAX-5e00ec57b5f9a87c517304d5edc56684")
        /**
         * Shared by the last update and next refresh rows through the same formatter.
         */
        private val UPDATE_PATTERN =
            StringDecryptor.decrypt("HAX-f68f25d737e9bff002e942806ee9d5cbb673d6844cf05157ed9a1f1fc76d0a29")
        private val DELETE_SECTION_TITLE = StringDecryptor.decrypt("HAX-f1f59733244c435b14620768ce457e4d")
        private val CONTENT_PICKER_TITLE = StringDecryptor.decrypt("HAX-a0c5606c4faeec33e7e9ac24d818b42c")
    }
}
