/*
 * Subclasses Kodein's TypeReference to capture the WatchTracker type for injection.
 */
package fr.selleren.atv.scenes.live

import org.kodein.type.TypeReference
import services.WatchTracker

class LiveTvFragmentTrackPlayingInlinedInjectDefaultClosure2 : TypeReference<WatchTracker>()
