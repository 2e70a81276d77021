/*
 * Subclassing Kodein's TypeReference keeps the ChannelsSource type from mc readable at runtime.
 */
package fr.selleren.atv.scenes.root.live

import mc.ChannelsSource
import org.kodein.type.TypeReference

class RootLiveTvViewModelChannelsSourceTypeReference : TypeReference<ChannelsSource>()
