/*
 * Runs the playlist refresh on the IO dispatcher and returns its worker result.
 */
package fr.selleren.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshPlaylistLauncher(task: RefreshPlaylistTask) = withContext(Dispatchers.IO) { playlistRefreshCoroutine(task) }
