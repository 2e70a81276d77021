/*
 * Runs the avatar letter update for the given account on the main thread, where view writes
 * belong.
 */
package app.home

import app.util.onMainThread as onMain
import app.home.HomeFragment as HomeFragment2
import app.movie.ProviderAccount

internal class AvatarUpdateLauncher(private val capability: HomeFragment2, ) {

  suspend operator fun invoke(islamPlaylist: ProviderAccount?) {
    onMain { AvatarLetterUpdater(capability, islamPlaylist)() }
  }
}
