/*
 * Subclassing TypeReference keeps ItemLoader as a runtime type token for Kodein lookups.
 */
package fr.selleren.atv.scenes.live.fragments.explorer

import app.data.ItemLoader
import org.kodein.type.TypeReference

class ExplorerFragmentContextMenuItems1Injection : TypeReference<ItemLoader>()
