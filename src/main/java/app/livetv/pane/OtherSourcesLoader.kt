/*
 * Builds the list shown in the other-sources pane: every channel sharing the current channel's
 * key, grouped by playlist, each group headed by its playlist name and each channel turned into an
 * action that opens it.
 */
package app.livetv.pane

import app.data.ChannelEpgQueryDao
import app.data.PlaylistStore
import app.di.injection
import app.livetv.ChannelSource
import app.livetv.ChannelWrapper
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.settings.actions.ActionItem
import app.settings.actions.HeaderItem
import fr.selleren.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import org.kodein.di.direct
import org.kodein.type.generic

class OtherSourcesLoader(
    private val fragment: OtherSourcesFragment,
    private val sourcesFlow: Lazy<*>,
) {
    suspend operator fun invoke(source: ChannelSource?): List<Any> {
        val src = source ?: return emptyList()

        val channelEpgQueryDao = injection.direct.Instance(generic<ChannelEpgQueryDao>(), null)
        // A failed lookup and a null result both give an empty list, so the method then returns no
        // items.
        val channels = channelEpgQueryDao.queries.findByKey(src.current().channel.key).getOrNull() ?: emptyList()
        // Grouped by the id used to look up the playlist header of each group
        val channelsByPlaylist = channels.groupBy { channel ->
            channel.identifier.id
        }

        // groupBy keeps first-appearance order, so channels A(p1), B(p2), C(p1) give header p1, A,
        // C, then header p2, B.
        val items = ArrayList<Any>()
        for (playlistId in channelsByPlaylist.keys) {
            val account = (fragment.viewModel.value as PlaylistStore).getPlaylist(playlistId).getOrNull()
            // When the playlist lookup fails, its channels are still listed, just without a
            // header.
            if (account != null) {
                items.add(HeaderItem(account.name))
            }

            val entries = channelsByPlaylist.getValue(playlistId).map { channel ->
                ActionItem(
                    channel.name,
                    PlaySource(
                        ChannelWrapper(
                            SystemGroup(SystemGroupKind.RecentlyWatched),
                            channel,
                        ),
                        sourcesFlow,
                    ),
                    false,
                    null,
                    58,
                )
            }
            items.addAll(entries)
        }

        return items
    }
}
