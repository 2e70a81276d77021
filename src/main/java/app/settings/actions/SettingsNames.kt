package app.settings.actions

// The settings item model goes by several names in the pages and jobs; these are the one class
// behind each of them.

/** Any row of a settings page. */
typealias ItemSpec = SettingsItem
typealias OptionEntry = SettingsItem
typealias VisibleItem = SettingsItem

/** A section title. */
typealias OptionHeader = HeaderItem

/** A row with a value picked from a list. */
typealias OptionGroup = PickerItem

/** A row that opens another page. */
typealias ChevronItem = NavItem

/** A row with an action. */
typealias OptionItem = ActionItem

/** A line of explanation. */
typealias OptionDescription = CaptionItem

/** The base of every settings page. */
typealias OptionsBase = BaseGridPage

/** A row of the home interface page (HomeUiSaveAction). */
typealias HomeUiRow = app.websocket.stomp.ListingEntry

/** What HomeUiCollector hands each list of rows to. */
typealias HomeUiSaveCollectAction = HomeUiSaveAction

/** HomeUiRefreshAction as HomeUiSaveAction names its arguments: a job for `withMainContext`. */
fun HomeUiRefreshAction(page: fr.selleren.atv.scenes.settings.HomeUiPage, homeUiRows: List<HomeUiRow>): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    HomeUiRefreshAction(page, homeUiRows, null).asJob()

