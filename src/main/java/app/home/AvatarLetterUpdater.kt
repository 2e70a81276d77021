/*
 * Fills the switch-playlist view with the account's initial and a fixed title; nothing changes
 * when the view binding is null.
 */
package app.home

import app.movie.ProviderAccount
import app.home.HomeFragment as HomeFragment2
import com.zalsavia.ipflix.R

internal class AvatarLetterUpdater(
    private val capability: HomeFragment2,
    private val islamPlaylist: ProviderAccount?,
) {

    suspend operator fun invoke() {
        capability.viewBinding?.switchPlaylistView?.binding?.apply {
            subtitleView.text =
                islamPlaylist?.name?.firstOrNull()?.toString()?.uppercase() ?: "+"
            titleView.text = capability.getString(R.string.switch_playlist)
        }
    }
}
