/*
 * Each time the page reaches CREATED, starts a fresh EpgSourceLoader in the block's scope, which
 * is cancelled when the page drops below CREATED.
 */
package app.settings.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.selleren.atv.scenes.settings.EpgSourcePage

class EpgSourceLifecycle(private val page: EpgSourcePage) {

  suspend fun run() {
    page.repeatOnLifecycle(Lifecycle.State.CREATED) {
      EpgSourceLoader(this, page).load()
    }
  }
}
