/*
 * Reads the lazy catalog only when saving, then updates this movie's identifier.
 */
package app.settings.actions

class SettingsSaver(private val state: Movie, private val settingsLazy: Lazy<LocalSourceCatalog>) {
  suspend fun save() {
    val settings: LocalSourceCatalog = settingsLazy.value
    settings.update(state.identifier, LoadingAction)
  }
}
