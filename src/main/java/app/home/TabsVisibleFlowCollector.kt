package app.home

import app.ui.withMainContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RootTabsFragment.collectTabsVisible() =
    tabsVisible.collectLatest { isVisible ->
        withMainContext { animateHighlight(isVisible) }
    }
