package app.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The page the root screen shows under its tabs: its fragment class and arguments. */
data class NavDestination(
    val kind: KClass<out Fragment>,
    val args: Bundle,
)

/**
 * The page fragment named [className]; null while it is not part of the build. Tabs name their
 * pages, so each tab opens as soon as its page is built in.
 */
@Suppress("UNCHECKED_CAST")
fun pageClass(className: String): KClass<out Fragment>? =
    runCatching { Class.forName(className).kotlin as KClass<out Fragment> }.getOrNull()

/** The pages of the tabs Search, Home, Live TV, Replay, Movies and Series, in tab order. */
private val tabPages = listOf(
    "app.search.SpeechSearchFragment",
    "app.home2.RootFragment",
    "app.home.ui.RootLiveTvScene",
    "fr.selleren.atv.scenes.root.replay.ReplayFragment",
    "app.scene.RootFragmentImpl",
    "app.scene.SeriesFragment",
)

/** The tab index of page [kind]; -1 for a page of no tab (such as a placeholder). */
fun tabIndexOf(kind: KClass<*>?): Int = tabPages.indexOf(kind?.java?.name)
