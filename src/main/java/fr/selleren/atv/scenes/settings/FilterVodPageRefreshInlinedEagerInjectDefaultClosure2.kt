/*
 * Captures LocalSourceCatalog as a Kodein type token through this subclass's generic supertype.
 */
package fr.selleren.atv.scenes.settings

import app.data.LocalSourceCatalog
import org.kodein.type.TypeReference

class FilterVodPageRefreshInlinedEagerInjectDefaultClosure2 : TypeReference<LocalSourceCatalog>()
