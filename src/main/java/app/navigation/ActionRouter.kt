/*
 * Navigation from a card or menu entry to a route of the TV activity's graph (details, player, VOD
 * dialog...), with the transition the caller asks for.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.navOptions

/** How the destination comes in: [Default] fades between the screens, [None] switches at once. */
enum class NavTransition {
    Default,
    None,
}

object ActionRouter {

    /** Navigates [nav] to [route] (a serializable route of the graph) with [transition]. */
    @JvmStatic
    fun route(nav: NavController, route: Any, transition: NavTransition) {
        nav.navigate(route, navOptions {
            if (transition == NavTransition.Default) {
                anim {
                    enter = android.R.anim.fade_in
                    exit = android.R.anim.fade_out
                    popEnter = android.R.anim.fade_in
                    popExit = android.R.anim.fade_out
                }
            }
        })
    }
}
