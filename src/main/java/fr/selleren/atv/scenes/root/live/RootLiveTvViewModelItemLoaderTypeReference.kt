/*
 * Subclassing Kodein's TypeReference keeps ItemLoader from app.data readable at runtime.
 */
package fr.selleren.atv.scenes.root.live

import app.data.ItemLoader
import org.kodein.type.TypeReference

class RootLiveTvViewModelItemLoaderTypeReference : TypeReference<ItemLoader>()
