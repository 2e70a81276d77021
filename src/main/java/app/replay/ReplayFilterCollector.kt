package app.replay

import app.movie.Channel
import app.movie.Group
import fr.selleren.atv.scenes.root.replay.ReplayFragment
import kotlin.time.Duration

class ReplayFilterCollector(private val fragment: ReplayFragment) : suspend (Group?) -> List<Channel> {
  override suspend operator fun invoke(group: Group?): List<Channel> {
    var channels: List<Channel> = emptyList()
    if (group == null) return channels

    // A failed lookup falls back to an empty list
    channels = fragment.replayViewModel.loadItems(group).getOrDefault(channels)

    // Only channels with a replay window are kept
    val result = mutableListOf<Channel>()
    for (channel in channels) {
      if (channel.replay > Duration.ZERO) {
        result.add(channel)
      }
    }

    return result
  }
}
