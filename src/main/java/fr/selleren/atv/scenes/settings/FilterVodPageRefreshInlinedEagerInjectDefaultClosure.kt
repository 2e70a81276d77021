/*
 * Captures MoviesRepository as a Kodein type token through this subclass's generic supertype.
 */
package fr.selleren.atv.scenes.settings

import app.data.MoviesRepository
import org.kodein.type.TypeReference

class FilterVodPageRefreshInlinedEagerInjectDefaultClosure : TypeReference<MoviesRepository>()
