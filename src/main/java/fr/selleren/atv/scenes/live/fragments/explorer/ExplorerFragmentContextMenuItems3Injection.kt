/*
 * Subclassing TypeReference keeps DetailsRepository as a runtime type token for Kodein lookups.
 */
package fr.selleren.atv.scenes.live.fragments.explorer

import app.data.DetailsRepository
import org.kodein.type.TypeReference

class ExplorerFragmentContextMenuItems3Injection : TypeReference<DetailsRepository>()
