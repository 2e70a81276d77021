/*
 * Triggers holds a content filter, a playlist repository and a channels source, each obtained
 * through injection.
 */
package fr.selleren.atv.scenes.root

import content.ChannelsSource
import di.inject
import app.data.ContentFilter
import app.refresh.PlaylistRepository

class Triggers {
    private val contentFilter: ContentFilter by inject()

    private val playlistRepository: PlaylistRepository by inject()

    private val channelsSource: ChannelsSource by inject()
}
