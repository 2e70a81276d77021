/*
 * Hands each emitted channel list to an EpisodeLoader run through withMainContext.
 */
package app.reorder

import app.ui.withMainContext

class ChannelListObserver(private val dialog: ReorderDialog) {

    suspend operator fun invoke(it: List<MovieFetcher>) {
        withMainContext(EpisodeLoader(dialog, it))
    }

}
