/*
 * Subclassing Kodein's TypeReference keeps ChannelEpgQueryDao readable as a type at runtime.
 */
package fr.selleren.atv.scenes.root.live

import app.data.ChannelEpgQueryDao
import org.kodein.type.TypeReference

class RootLiveTvViewModelChannelEpgQueryDaoTypeReference : TypeReference<ChannelEpgQueryDao>()
