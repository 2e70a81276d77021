package app.home

import app.ui.withMainContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RootTabsFragment.collectMenuOpen() =
    menuOpen.collectLatest { isOpen ->
        withMainContext { animateOpen(isOpen) }
    }
