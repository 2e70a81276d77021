/*
 * Packs about thirty small function objects into one class, and the integer id picks what invoke
 * does. The behaviours are factories that build stores, state, a router, a tracker and a loader
 * for dependency bindings, module setup blocks, navigation option changes, slide animation
 * settings, focus requests on grids, and mappers from items, categories and channel entries to
 * their ids. The companion holds one shared instance per id, and some ids call others: APP_MODULE
 * (11) names APP_MODULE_BINDINGS (10) as its binding block, and that block registers the creators
 * with ids 1 to 9. PREFERENCES_MODULE (17) works the same way through 16 and 15. Each branch of
 * invoke casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package ua

import android.os.Build
import android.view.View
import app.prefs.SharedPreferenceStore
import com.zalsavia.ipflix.R
import com.revenuecat.purchases.CustomerInfo
import app.livetv.ChannelEntry
import fr.selleren.atv.ui.views.HorizontalGrid
import fr.selleren.atv.ui.views.VerticalGrid
import app.epg.flow.TimeSource
import hj.BindingKey
import hj.DiBuilder
import app.movie.Category
import app.movie.Item
import jc.PlatformFeatures
import app.data.AppStore
import app.data.EventTracker
import app.data.SessionStore
import app.data.SettingsStore
import kj.BindingContext
import kj.BindingDefinition
import kj.DefaultScope
import kj.ProviderBinding
import kj.SingletonBinding
import kotlin.jvm.internal.Lambda
import app.lambdas.AnimationSpec
import app.lambdas.NavigateOptions
import lj.DiBuilderImpl
import app.websocket.stomp.ContentLoader
import app.websocket.stomp.ModuleConfig
import app.websocket.stomp.ModuleDefinition
import app.websocket.stomp.PreferenceStore
import app.websocket.stomp.ScreenRouter
import org.kodein.type.generic
import rj.RouteIds
import wh.TimeSpan
import app.access.AppState
import app.access.AppStoreImpl
import app.access.ContentLoaderImpl
import app.access.LegacyPlatformFeatures
import app.access.ModernPlatformFeatures
import app.access.SessionStoreImpl
import app.access.SettingsStoreImpl
import ye.ValuePair
import app.ui3.ItemKind
import app.ui3.KeyParts
import ze.CollectionSizes
import ze.CollectionText

/**
 * Function objects shared by the DI modules, navigation and views; [id] selects the behaviour.
 */
class SharedLambdas(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Called from invoke for ids 10 and 16. Id 10 binds nine app services and any other id binds
     * only the preference store. Every binding follows the same steps: build a SingletonBinding or
     * ProviderBinding around a creator from the companion, read back its context and argument
     * types, form a BindingKey from those plus the requested type, and pass key, binding and
     * module name to the builder's container. The cast to DiBuilderImpl throws for any other
     * DiBuilder.
     */
    fun registerModule(module: DiBuilder) {
        when (id) {
            10 -> {
                // The key type is what callers ask for, while the created type given to the
                // binding can be a narrower class, as with ScreenRouter built as AppScreenRouter
                // further down.
                val appStoreKeyType = generic<AppStore>()
                val builder = module as DiBuilderImpl
                val appStoreCreator = CREATE_APP_STORE
                val appStoreScope = DefaultScope()
                val contextType = builder.contextType
                val appStoreCreatedType = generic<AppStore>()
                // A singleton binding with its own fresh DefaultScope lets CREATE_APP_STORE run
                // once per scope, and later lookups reuse its result. The flags and nulls match
                // those of every other singleton binding in this method.
                val appStoreBinding: BindingDefinition =
                    SingletonBinding(appStoreScope, contextType, false, appStoreCreatedType, null, true, appStoreCreator)
                val appStoreContextType = appStoreBinding.contextType()
                val appStoreArgType = appStoreBinding.argType()
                // The key takes its context and argument types from the binding itself rather than
                // from the builder, so for every binding here the key and the binding agree.
                val appStoreKey = BindingKey(appStoreContextType, appStoreArgType, appStoreKeyType, null)
                val appModuleName = builder.moduleName
                builder.containerBuilder.bind(appStoreKey, appStoreBinding, appModuleName, null)

                val sessionStoreKeyType = generic<SessionStore>()
                val sessionStoreCreator = CREATE_SESSION_STORE
                val sessionStoreScope = DefaultScope()
                val sessionStoreCreatedType = generic<SessionStore>()
                val sessionStoreBinding: BindingDefinition =
                    SingletonBinding(sessionStoreScope, contextType, false, sessionStoreCreatedType, null, true, sessionStoreCreator)
                val sessionStoreContextType = sessionStoreBinding.contextType()
                val sessionStoreArgType = sessionStoreBinding.argType()
                val sessionStoreKey = BindingKey(sessionStoreContextType, sessionStoreArgType, sessionStoreKeyType, null)
                val sessionModuleName = builder.moduleName
                // The container builder is read once here and reused for every later bind in this
                // branch.
                val containerBuilder = builder.containerBuilder
                containerBuilder.bind(sessionStoreKey, sessionStoreBinding, sessionModuleName, null)

                val settingsStoreKeyType = generic<SettingsStore>()
                val settingsStoreCreator = CREATE_SETTINGS_STORE
                val settingsStoreScope = DefaultScope()
                val settingsStoreCreatedType = generic<SettingsStore>()
                val settingsStoreBinding: BindingDefinition =
                    SingletonBinding(settingsStoreScope, contextType, false, settingsStoreCreatedType, null, true, settingsStoreCreator)
                val settingsStoreContextType = settingsStoreBinding.contextType()
                val settingsStoreArgType = settingsStoreBinding.argType()
                containerBuilder.bind(
                    BindingKey(settingsStoreContextType, settingsStoreArgType, settingsStoreKeyType, null),
                    settingsStoreBinding,
                    builder.moduleName,
                    null
                )

                val appStateKeyType = generic<AppState>()
                val appStateCreator = CREATE_APP_STATE
                val appStateScope = DefaultScope()
                val appStateCreatedType = generic<AppState>()
                val appStateBinding: BindingDefinition =
                    SingletonBinding(appStateScope, contextType, false, appStateCreatedType, null, true, appStateCreator)
                val appStateContextType = appStateBinding.contextType()
                val appStateArgType = appStateBinding.argType()
                containerBuilder.bind(
                    BindingKey(appStateContextType, appStateArgType, appStateKeyType, null),
                    appStateBinding,
                    builder.moduleName,
                    null
                )

                // CREATE_PLATFORM_FEATURES checks the API level when it runs, so under this
                // singleton binding the choice between modern and legacy features is made once per
                // scope.
                val platformFeaturesKeyType = generic<PlatformFeatures>()
                val platformFeaturesCreator = CREATE_PLATFORM_FEATURES
                val platformFeaturesScope = DefaultScope()
                val platformFeaturesCreatedType = generic<PlatformFeatures>()
                val platformFeaturesBinding: BindingDefinition =
                    SingletonBinding(platformFeaturesScope, contextType, false, platformFeaturesCreatedType, null, true, platformFeaturesCreator)
                val platformFeaturesContextType = platformFeaturesBinding.contextType()
                val platformFeaturesArgType = platformFeaturesBinding.argType()
                containerBuilder.bind(
                    BindingKey(platformFeaturesContextType, platformFeaturesArgType, platformFeaturesKeyType, null),
                    platformFeaturesBinding,
                    builder.moduleName,
                    null
                )

                // Requests for ScreenRouter get an AppScreenRouter built by CREATE_SCREEN_ROUTER.
                val routerKeyType = generic<ScreenRouter>()
                val routerCreator = CREATE_SCREEN_ROUTER
                val routerScope = DefaultScope()
                val routerCreatedType = generic<AppScreenRouter>()
                val routerBinding: BindingDefinition =
                    SingletonBinding(routerScope, contextType, false, routerCreatedType, null, true, routerCreator)
                val routerContextType = routerBinding.contextType()
                val routerArgType = routerBinding.argType()
                containerBuilder.bind(
                    BindingKey(routerContextType, routerArgType, routerKeyType, null),
                    routerBinding,
                    builder.moduleName,
                    null
                )

                // The key is EventTracker and the created type is AppEventTracker, while
                // CREATE_EVENT_TRACKER returns the shared DefaultEventTracker.instance instead of
                // building a new object.
                val eventTrackerKeyType = generic<EventTracker>()
                val eventTrackerCreator = CREATE_EVENT_TRACKER
                val eventTrackerScope = DefaultScope()
                val eventTrackerCreatedType = generic<AppEventTracker>()
                val eventTrackerBinding: BindingDefinition =
                    SingletonBinding(eventTrackerScope, contextType, false, eventTrackerCreatedType, null, true, eventTrackerCreator)
                val eventTrackerContextType = eventTrackerBinding.contextType()
                val eventTrackerArgType = eventTrackerBinding.argType()
                containerBuilder.bind(
                    BindingKey(eventTrackerContextType, eventTrackerArgType, eventTrackerKeyType, null),
                    eventTrackerBinding,
                    builder.moduleName,
                    null
                )

                // Unlike the bindings above, ContentLoader and TimeSource use a ProviderBinding
                // with no scope, so their creator runs on every lookup. For ContentLoader that
                // means a new ContentLoaderImpl each time, and for TimeSource the same
                // TimeSource.instance each time.
                val contentLoaderKeyType = generic<ContentLoader>()
                val contentLoaderCreator = PROVIDE_CONTENT_LOADER
                val contentLoaderCreatedType = generic<ContentLoaderImpl>()
                // This is the same builder context type that the singleton bindings used.
                val providerContextType = builder.contextType
                val contentLoaderBinding: BindingDefinition =
                    ProviderBinding(providerContextType, contentLoaderCreatedType, contentLoaderCreator)
                val contentLoaderContextType = contentLoaderBinding.contextType()
                val contentLoaderArgType = contentLoaderBinding.argType()
                containerBuilder.bind(
                    BindingKey(contentLoaderContextType, contentLoaderArgType, contentLoaderKeyType, null),
                    contentLoaderBinding,
                    builder.moduleName,
                    null
                )

                val timeSourceKeyType = generic<TimeSource>()
                val timeSourceCreator = PROVIDE_TIME_SOURCE
                val timeSourceCreatedType = generic<TimeSource>()
                val timeSourceBinding: BindingDefinition =
                    ProviderBinding(providerContextType, timeSourceCreatedType, timeSourceCreator)
                val timeSourceContextType = timeSourceBinding.contextType()
                val timeSourceArgType = timeSourceBinding.argType()
                containerBuilder.bind(
                    BindingKey(timeSourceContextType, timeSourceArgType, timeSourceKeyType, null),
                    timeSourceBinding,
                    builder.moduleName,
                    null
                )
                return
            }
            else -> {
                // Any id other than 10 reaches this branch, which from invoke means 16. Only the
                // PreferenceStore key is bound, and it is backed by a singleton
                // SharedPreferenceStore from CREATE_PREFERENCE_STORE.
                val preferenceStoreKeyType = generic<PreferenceStore>()
                val builder = module as DiBuilderImpl
                val preferenceStoreCreator = CREATE_PREFERENCE_STORE
                val preferenceStoreScope = DefaultScope()
                val contextType = builder.contextType
                val preferenceStoreCreatedType = generic<SharedPreferenceStore>()
                val preferenceStoreBinding: BindingDefinition =
                    SingletonBinding(preferenceStoreScope, contextType, false, preferenceStoreCreatedType, null, true, preferenceStoreCreator)
                val preferenceStoreContextType = preferenceStoreBinding.contextType()
                val preferenceStoreArgType = preferenceStoreBinding.argType()
                val preferenceStoreKey = BindingKey(preferenceStoreContextType, preferenceStoreArgType, preferenceStoreKeyType, null)
                val moduleName = builder.moduleName
                builder.containerBuilder.bind(preferenceStoreKey, preferenceStoreBinding, moduleName, null)
                return
            }
        }
    }

    /**
     * Id 13 leaves the options untouched. Ids 0 and 19, and any other id, add a pop-up rule back
     * to StartDestination with a default PopUpToConfig, so NAVIGATE_POP_UP_TO_START and
     * POP_UP_TO_START_ON_NAVIGATE behave the same.
     */
    fun configureNavigate(options: NavigateOptions) {
        when (id) {
            0 -> {
                // The pop target is the route id that RouteIds.forClass gives for
                // StartDestination, not a fixed number.
                options.popUpTo(RouteIds.forClass(StartDestination::class), PopUpToConfig())
                return
            }
            13 -> return
            else -> {
                options.popUpTo(RouteIds.forClass(StartDestination::class), PopUpToConfig())
                return
            }
        }
    }

    /**
     * Id 11 names the module App with APP_MODULE_BINDINGS, whose invoke runs registerModule with
     * id 10. Every other id, in practice 17, names it Preferences with PREFERENCES_MODULE_BINDINGS
     * (id 16). The definition is assigned and not merged, so it replaces whatever the config held
     * before.
     */
    fun configureModule(config: ModuleConfig) {
        when (id) {
            11 -> {
                val bindings = APP_MODULE_BINDINGS
                config.definition = ModuleDefinition(0, "App", bindings)
                return
            }
            else -> {
                val bindings = PREFERENCES_MODULE_BINDINGS
                config.definition = ModuleDefinition(0, "Preferences", bindings)
                return
            }
        }
    }

    /**
     * Selects behaviour by id, and the cast at the start of each branch is that branch's
     * precondition. The factory branches 1 to 9 and 15 cast to BindingContext only as a check and
     * do not use it further. Ids 0, 13 and 19 share configureNavigate, 10 and 16 share
     * registerModule, and 11 and 17 share configureModule, so the id passed on to those methods
     * decides what they do.
     */
    override fun invoke(o: Any?): Any? {
        val id = this.id
        return when (id) {
            0 -> {
                configureNavigate(o as NavigateOptions)
                Unit
            }
            1 -> {
                o as BindingContext
                AppStoreImpl()
            }
            2 -> {
                o as BindingContext
                SessionStoreImpl()
            }
            3 -> {
                o as BindingContext
                SettingsStoreImpl()
            }
            4 -> {
                o as BindingContext
                AppState()
            }
            5 -> {
                o as BindingContext
                // From API level 23 up a new ModernPlatformFeatures is built each call. Below
                // that, the shared LegacyPlatformFeatures.instance is returned.
                if (Build.VERSION.SDK_INT >= 23) ModernPlatformFeatures() else LegacyPlatformFeatures.instance
            }
            6 -> {
                o as BindingContext
                AppScreenRouter()
            }
            7 -> {
                o as BindingContext
                DefaultEventTracker.instance
            }
            8 -> {
                o as BindingContext
                ContentLoaderImpl()
            }
            9 -> {
                o as BindingContext
                TimeSource.instance
            }
            10 -> {
                registerModule(o as DiBuilder)
                Unit
            }
            11 -> {
                configureModule(o as ModuleConfig)
                Unit
            }
            12 -> {
                // Forward navigation slides the new screen in from the right and the old one out
                // to the left. Back navigation uses the mirror image, so a popped screen leaves
                // toward the right.
                val spec = o as AnimationSpec
                spec.enter = R.anim.slide_in_from_right
                spec.exit = R.anim.slide_out_to_left
                spec.popEnter = R.anim.slide_in_from_left
                spec.popExit = R.anim.slide_out_to_right
                Unit
            }
            13 -> {
                configureNavigate(o as NavigateOptions)
                Unit
            }
            14 -> {
                // Only the cast runs: any argument that is not CustomerInfo throws, and any
                // CustomerInfo yields Unit.
                o as CustomerInfo
                Unit
            }
            15 -> {
                o as BindingContext
                SharedPreferenceStore()
            }
            16 -> {
                registerModule(o as DiBuilder)
                Unit
            }
            17 -> {
                configureModule(o as ModuleConfig)
                Unit
            }
            18 -> {
                // Builds a pipe-separated key from the kind's name and both key parts. For a kind
                // named MOVIE with parts 12 and 3 the result is MOVIE|12|3. A null part is written
                // as the text null by string concatenation.
                val pair = o as ValuePair
                val kindName = (pair.first as ItemKind).name
                val parts = pair.second as KeyParts
                kindName + "|" + parts.first + "|" + parts.second
            }
            19 -> {
                configureNavigate(o as NavigateOptions)
                Unit
            }
            // The span's rawValue is read and nothing is done with it, so this branch returns Unit
            // for any TimeSpan.
            20 -> {
                (o as TimeSpan).rawValue
                Unit
            }
            21 -> {
                val entry = o as ChannelEntry
                // Returns the id of the item inside the channel entry, not an id of the entry
                // itself.
                entry.item.id
            }
            22 -> {
                val category = o as Category
                category.id
            }
            23 -> {
                val item = o as Item
                item.id
            }
            24 -> {
                val list = o as List<*>
                // Each element is turned into text through ITEM_ID, so every element must be an
                // Item or the cast in branch 23 throws. The nulls and 31 are passed unchanged to
                // CollectionText.joinToString.
                CollectionText.joinToString(list, null, null, null, ITEM_ID, 31)
            }
            25 -> {
                val iterable: Iterable<*> = o as List<*>
                // The capacity comes from CollectionSizes.sizeOrDefault, with 10 as its fallback.
                // The result holds one id per element in input order, and an empty list gives an
                // empty result.
                val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(iterable, 10))
                for (element in iterable) {
                    list.add((element as Item).id)
                }
                list
            }
            26 -> {
                // Both inner branches call requestFocus on the cast grid, so ids 26 and 27 behave
                // the same. The boolean that requestFocus returns is dropped and Unit is returned.
                val view: View = o as VerticalGrid
                when (id) {
                    26 -> view.requestFocus()
                    else -> view.requestFocus()
                }
                Unit
            }
            27 -> {
                val view: View = o as VerticalGrid
                when (id) {
                    26 -> view.requestFocus()
                    else -> view.requestFocus()
                }
                Unit
            }
            28 -> {
                // Makes the same focus request on a HorizontalGrid. Passing a VerticalGrid here
                // fails the cast.
                val view: View = o as HorizontalGrid
                view.requestFocus()
                Unit
            }
            else -> {
                // Ids outside 0 to 28, in practice 29, accept a null item and return null instead
                // of throwing.
                val item = o as Item?
                item?.id
            }
        }
    }

    /**
     * The ids below are matched as raw numbers by invoke, registerModule, configureNavigate and
     * configureModule. Changing a field's number means changing every when branch that tests it.
     */
    companion object {
        @JvmField val NAVIGATE_POP_UP_TO_START = SharedLambdas(0)
        @JvmField val CREATE_APP_STORE = SharedLambdas(1)
        @JvmField val CREATE_SESSION_STORE = SharedLambdas(2)
        @JvmField val CREATE_SETTINGS_STORE = SharedLambdas(3)
        @JvmField val CREATE_APP_STATE = SharedLambdas(4)
        @JvmField val CREATE_PLATFORM_FEATURES = SharedLambdas(5)
        @JvmField val CREATE_SCREEN_ROUTER = SharedLambdas(6)
        @JvmField val CREATE_EVENT_TRACKER = SharedLambdas(7)
        @JvmField val PROVIDE_CONTENT_LOADER = SharedLambdas(8)
        @JvmField val PROVIDE_TIME_SOURCE = SharedLambdas(9)
        /**
         * Used by configureModule as the App module's binding block, and it runs registerModule
         * with id 10.
         */
        @JvmField val APP_MODULE_BINDINGS = SharedLambdas(10)
        @JvmField val APP_MODULE = SharedLambdas(11)
        @JvmField val SLIDE_ANIMATIONS = SharedLambdas(12)
        /**
         * The only id for which configureNavigate changes nothing.
         */
        @JvmField val NO_NAVIGATE_OPTIONS = SharedLambdas(13)
        @JvmField val IGNORE_CUSTOMER_INFO = SharedLambdas(14)
        @JvmField val CREATE_PREFERENCE_STORE = SharedLambdas(15)
        /**
         * Used as the Preferences module's binding block, and it reaches the else branch of
         * registerModule.
         */
        @JvmField val PREFERENCES_MODULE_BINDINGS = SharedLambdas(16)
        @JvmField val PREFERENCES_MODULE = SharedLambdas(17)
        @JvmField val KIND_AND_KEY_TO_STRING = SharedLambdas(18)
        /**
         * Takes the same popUpTo path as NAVIGATE_POP_UP_TO_START.
         */
        @JvmField val POP_UP_TO_START_ON_NAVIGATE = SharedLambdas(19)
        @JvmField val IGNORE_TIME_SPAN = SharedLambdas(20)
        @JvmField val ENTRY_ITEM_ID = SharedLambdas(21)
        @JvmField val CATEGORY_ID = SharedLambdas(22)
        @JvmField val ITEM_ID = SharedLambdas(23)
        /**
         * Relies on ITEM_ID for each element's text.
         */
        @JvmField val JOIN_ITEM_IDS = SharedLambdas(24)
        @JvmField val MAP_ITEM_IDS = SharedLambdas(25)
        @JvmField val FOCUS_VERTICAL_GRID = SharedLambdas(26)
        @JvmField val FOCUS_SECONDARY_VERTICAL_GRID = SharedLambdas(27)
        @JvmField val FOCUS_HORIZONTAL_GRID = SharedLambdas(28)
        /**
         * The only id that reaches the else branch of invoke and allows a null argument.
         */
        @JvmField val NULLABLE_ITEM_ID = SharedLambdas(29)
    }
}
