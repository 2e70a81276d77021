/*
 * Waits half a second, then on the main context removes the child fragment when no tab is given or
 * navigates to it otherwise.
 */
package app.home

import app.ui.withMainContext
import kotlinx.coroutines.delay

class DelayedTabLoader(private val fragment: HomeFragment) {
    suspend operator fun invoke(tab: NavDestination?) {
        delay(500)
        if (tab == null) withMainContext {
            fragment.removeChildFragment()
        } else withMainContext {
            NavigateToFragment(fragment, tab)()
        }
    }
}
