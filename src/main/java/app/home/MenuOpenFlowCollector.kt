/*
 * Animates the home fragment open or closed on the main thread for each latest menuOpen value.
 */
package app.home

import app.home.HomeFragment as RootTabsFragment
import app.ui.withMainContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RootTabsFragment.collectMenuOpen() =
    menuOpen.collectLatest { isOpen ->
        withMainContext { animateOpen(isOpen) }
    }
