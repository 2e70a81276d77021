/*
 * Subclassing TypeReference keeps ChannelsSource as a runtime type token for Kodein lookups.
 */
package fr.selleren.atv.scenes.live.fragments.explorer

import mc.ChannelsSource
import org.kodein.type.TypeReference

class ActionPresenterBindLambda2Injection1 : TypeReference<ChannelsSource>()
