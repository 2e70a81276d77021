/*
 * Builds, on demand, the object that a numeric kind selects: settings page fragments, an
 * information toast, a presenter selector for content cards, registries, empty collections or a
 * reflected method. The companion holds one shared instance per named kind. Each call to invoke
 * switches on that kind and builds or looks up its result at call time, storing nothing on the
 * instance. Kinds without their own branch, and several listed ones, yield Unit.
 */
package app.providers

import android.content.Context
import androidx.leanback.widget.ClassPresenterSelector
import app.cards.SeasonBinder
import app.cards.ShowCardBinder
import app.data.Actor
import app.di.eagerInject
import app.movie.ContentType
import app.movie.Movie
import app.movie.MovieDetails
import app.movie.Series
import app.registry.EntryMap
import app.registry.Registry
import app.settings.actions.CategoriesPage
import app.settings.actions.EasySetupPage
import app.settings.actions.LiveUiSettingsPage
import app.settings.actions.MoreSettingsPage
import app.settings.actions.NexTvPlusPage
import app.tv.toast.ToastFactory
import app.tv.toast.TvToast
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.EpgSourcePage
import fr.selleren.atv.scenes.settings.HomeUiPage
import fr.selleren.atv.scenes.settings.MyAccountPage
import fr.selleren.atv.scenes.settings.OneStreamPage
import fr.selleren.atv.scenes.settings.PlayerPage
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The arity of 0 given to Lambda matches Function0, so instances can be passed wherever a
 * no-argument provider is expected.
 */
class FactoryLambda(private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Constant names do not follow kind order (UNIT_THREE is 21, while ROOT_REGISTRY is 19), so go
     * by the number, not the position, when adding or reading one.
     */
    companion object {
        val ROOT = FactoryLambda(0)
        val LIVE_TV_INFO = FactoryLambda(1)
        val XTREAM_CREDENTIALS_PAGE = FactoryLambda(2)
        val ONE_STREAM_PAGE = FactoryLambda(3)
        val MY_ACCOUNT_PAGE = FactoryLambda(4)
        val SOURCE_PAGE = FactoryLambda(5)
        val SB_PAGE = FactoryLambda(6)
        val EPG_SOURCE_PAGE = FactoryLambda(7)
        val LIVE_CATEGORY = FactoryLambda(8)
        val MOVIES_CATEGORY = FactoryLambda(9)
        val SERIES_CATEGORY = FactoryLambda(10)
        val HOME_UI_PAGE = FactoryLambda(11)
        val E2_PAGE = FactoryLambda(12)
        val G7_PAGE = FactoryLambda(13)
        val PLAYER_ON = FactoryLambda(14)
        val PLAYER_OFF = FactoryLambda(15)
        val PRESENTER_MAP = FactoryLambda(16)
        val UNIT_ONE = FactoryLambda(17)
        val UNIT_TWO = FactoryLambda(18)
        val UNIT_THREE = FactoryLambda(21)
        val UNIT_FOUR = FactoryLambda(22)
        val UNIT_FIVE = FactoryLambda(23)
        val UNIT_SIX = FactoryLambda(24)
        val ROOT_REGISTRY = FactoryLambda(19)
        val LINKED_MAP = FactoryLambda(20)
        val METHOD_LOOKUP = FactoryLambda(28)
        val ARRAY_LIST_A = FactoryLambda(26)
        val ARRAY_LIST_B = FactoryLambda(27)
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 19 both build a registry, and each call yields a separate one.
            0 -> builtInRegistry()
            // The title and message strings are read through the injected Context on every call,
            // so a Context must be available before this kind is invoked.
            1 -> TvToast(
                R.drawable.ic_info_outlined,
                eagerInject<Context>().getString(R.string.information),
                eagerInject<Context>().getString(R.string.epg_is_future)
            )
            2 -> XtreamCredentialsPage()
            3 -> OneStreamPage()
            4 -> MyAccountPage()
            5 -> NexTvPlusPage()
            6 -> EasySetupPage()
            7 -> EpgSourcePage().apply { W(kotlin.jvm.internal.j_2.i()) }
            8 -> CategoriesPage.newFragment(ContentType.Live)
            9 -> CategoriesPage.newFragment(ContentType.Movies)
            10 -> CategoriesPage.newFragment(ContentType.Series)
            11 -> HomeUiPage()
            12 -> LiveUiSettingsPage()
            13 -> MoreSettingsPage()
            14 -> PlayerPage.create(true)
            15 -> PlayerPage.create(false)
            // Presenters are chosen by item class: Actor cards get their own binder, and items of
            // any other class have no presenter registered here.
            16 -> ClassPresenterSelector().also { selector ->
                // One binder instance is shared by the three content classes.
                val binder = SeasonBinder()
                selector.addClassPresenter(MovieDetails::class.java, binder)
                selector.addClassPresenter(Movie::class.java, binder)
                selector.addClassPresenter(Series::class.java, binder)
                selector.addClassPresenter(Actor::class.java, ShowCardBinder())
            }
            // These kinds return Unit, the same result as the else branch.
            17, 21, 22, 23, 24 -> Unit
            18 -> ToastFactory.create()
            19 -> builtInRegistry()
            20 -> java.util.LinkedHashMap<Any?, Any?>()
            // Kinds 26 and 27 each return a new empty list, so callers never share one.
            26 -> java.util.ArrayList<Any?>()
            27 -> java.util.ArrayList<Any?>()
            // Initializes the class before looking the method up; null when unavailable.
            28 -> kotlin.runCatching {
                io.ktor.utils.io.jvm.javaio.m_2.a
                io.ktor.utils.io.jvm.javaio.m_2::class.java.getMethod("isParkingAllowed")
            }.getOrNull()
            else -> Unit
        }
    }

    /**
     * A new EntryMap on each call keeps registries from sharing entries.
     */
    fun builtInRegistry(): Registry {
        val map = EntryMap()
        return Registry(map)
    }
}
