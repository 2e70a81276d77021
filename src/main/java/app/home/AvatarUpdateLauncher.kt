package app.home

import app.common.onMain
import app.movie.ProviderAccount

internal class AvatarUpdateLauncher(private val capability: HomeFragment2, ) {

  suspend operator fun invoke(islamPlaylist: ProviderAccount?) {
    onMain { AvatarLetterUpdater(capability, islamPlaylist)() }
  }
}
