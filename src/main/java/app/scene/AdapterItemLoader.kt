/*
 * Waits 500 ms, then sets selectedState to the header that loadHomeHeader builds from the holder's
 * card, or to null when the holder carries no CardBase.
 */
package app.scene

import androidx.leanback.widget.c0_2
import card.CardBase
import app.card.loadHomeHeader
import kotlinx.coroutines.delay

/** @suppress */
internal object AdapterItemLoader {

    suspend fun load(fragment: FocusModule, holder: c0_2) {
        delay(500)
        fragment.selectedState.value = (holder.S as? CardBase)?.let { loadHomeHeader(it) }
    }
}
