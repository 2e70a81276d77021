/*
 * Reads the lazy presenter only when save runs, then updates this channel's identifier with
 * LoadingAction.
 */
package app.settings.actions

class ChannelSettingsSaver(
    private val state: Channel,
    private val settingsLazy: Lazy<VodPresenter>,
) {
  suspend fun save() {
    val settings: VodPresenter = settingsLazy.value
    settings.update(state.identifier, LoadingAction)
  }
}
