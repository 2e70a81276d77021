package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Runs once playback has reached the end of the file.
suspend fun streamEndHandler(fragment: CatchupPlayerFragment): Any? {
    return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
}
