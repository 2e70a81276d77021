package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Runs once playback has reached the end of the file.
suspend fun streamEndHandler(fragment: CatchupPlayerFragment): Any? {
    return kotlin.jvm.internal.j_2.A(fragment).l()
}
