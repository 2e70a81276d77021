/*
 * Subclassing TypeReference keeps ChannelEpgQueryDao as a runtime type token for Kodein lookups.
 */
package fr.selleren.atv.scenes.live.fragments.explorer

import app.data.ChannelEpgQueryDao
import org.kodein.type.TypeReference

class ExplorerFragmentContextMenuItems6Injection : TypeReference<ChannelEpgQueryDao>()
