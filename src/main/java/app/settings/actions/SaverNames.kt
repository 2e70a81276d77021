package app.settings.actions

/*
 * The names the history page's savers (ChannelSettingsSaver, SettingsSaver) use without imports:
 * the catalogue items, the resolvers they store through, and the change that removes an item from
 * the history.
 */

typealias Channel = app.movie.Channel

typealias Movie = app.movie.Movie

typealias VodPresenter = app.data.VodPresenter

typealias LocalSourceCatalog = app.data.LocalSourceCatalog

/** The change that clears an item's watch progress, under the name the facade tests it by. */
val LoadingAction: app.movie.CatalogChange
    get() = app.movie.LoadingAction.Watched
