/*
 * Subclassing Kodein's TypeReference keeps ChannelEpgQueryDao readable as a type at runtime.
 */
package fr.selleren.atv.scenes.root.replay

import app.data.ChannelEpgQueryDao
import org.kodein.type.TypeReference

class EpgViewModelSpecialInlinedInjectDefaultClosure2 : TypeReference<ChannelEpgQueryDao>()
