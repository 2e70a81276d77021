package fr.selleren.atv.scenes.update

import app.access.UpdateRequest

/**
 * A release that the update dialog offers: the [request] that the updater downloads and installs,
 * and the release notes shown as the dialog's [description].
 */
class GitHubAsset(
    val request: UpdateRequest,
    val description: String,
)
