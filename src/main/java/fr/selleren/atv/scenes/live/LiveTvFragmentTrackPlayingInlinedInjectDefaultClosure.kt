/*
 * Subclasses Kodein's TypeReference to capture the Navigator type for injection.
 */
package fr.selleren.atv.scenes.live

import controls.Navigator
import org.kodein.type.TypeReference

class LiveTvFragmentTrackPlayingInlinedInjectDefaultClosure : TypeReference<Navigator>()
