/*
 * Copies each latest title value into the fragment's query on the main thread.
 */
package app.home

import app.ui.withMainContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TitledFragment.collectTitle() =
    title.collectLatest { query ->
        withMainContext { this@collectTitle.query = query }
    }
