/*
 * Builds the TV launcher activity under Robolectric and checks which fragment the navigation host
 * shows once the splash has finished. Each test polls the host's primary navigation fragment in
 * rounds: it idles the main looper by 50 ms, then sleeps 20 ms of real time. Rounds stop at the
 * expected fragment or after 100. The first test then prints the current fragment and the visible
 * view tree. The second sets the startup screen in the injected config before the activity is
 * built.
 */
package fr.selleren.atv.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.InjectionHolder
import app.home.HomeFragment
import app.prefs.AppConfig
import app.websocket.stomp.Navigator
import app.websocket.stomp.StartupScreen
import fr.selleren.atv.scenes.live.LiveTvFragment
import org.kodein.di.direct
import org.kodein.di.instance
import com.zalsavia.ipflix.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * J01/J08: the TV app from its launcher activity: the splash, then the root screen (no playlist yet).
 * It prints what the screen shows; the README's TV start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class TvStartTest {
    @Test
    fun splashOpensTheRootScreen() {
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun current() = host.childFragmentManager.primaryNavigationFragment
        // At most 100 rounds, each advancing the looper 50 ms, so the splash gets about five
        // seconds of looper time.
        for (i in 0 until 100) {
            if (current() is HomeFragment) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // These 40 rounds always run, even after Home appears, before anything is printed.
        for (i in 0 until 40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        println("TV app screen: " + current()?.javaClass?.name)
        print(activity.window.decorView, "")
        assertTrue(current() is HomeFragment)
    }

    /** J01: with Live TV as the start screen, the splash opens the live player instead of Home. */
    @Test
    fun liveTvStartScreenOpensThePlayer() {
        // The Navigator binding is cast to AppConfig, and the cast throws if the graph binds
        // another type.
        val config = InjectionHolder.kodein.direct.instance<Navigator>() as AppConfig
        config.startupScreen = StartupScreen.LiveTv
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        for (i in 0 until 100) {
            if (host.childFragmentManager.primaryNavigationFragment is LiveTvFragment) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LiveTvFragment)
    }

    private fun print(view: View, indent: String) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for an id with no resource entry, and runCatching turns that
        // into no name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        // Each level of nesting indents by two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
