/*
 * Loads an account's replay sections and drops the recently-added system group; a null account
 * gives an empty list without loading anything.
 */
package app.replay

import app.movie.Group
import app.movie.ProviderAccount
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import fr.selleren.atv.scenes.root.replay.ReplayFragment

suspend fun ReplayFragment.replayRecentFilter(account: ProviderAccount?): List<Group> {
    if (account == null) return emptyList()
    return replayViewModel.loadSections(account).filterNot {
        it is SystemGroup && it.kind == SystemGroupKind.RecentlyAdded
    }
}
