/*
 * Copies each latest subtitle value into the fragment's secondary text on the main thread.
 */
package app.home

import app.ui.withMainContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TitledFragment.collectSubtitle() =
    subtitle.collectLatest { query ->
        withMainContext { this@collectSubtitle.secondaryText = query }
    }
