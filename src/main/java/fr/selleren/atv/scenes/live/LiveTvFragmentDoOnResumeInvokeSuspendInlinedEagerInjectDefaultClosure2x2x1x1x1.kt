/*
 * Subclasses Kodein's TypeReference to capture the PlaybackService type for injection.
 */
package fr.selleren.atv.scenes.live

import org.kodein.type.TypeReference
import services.PlaybackService

class LiveTvFragmentDoOnResumeInvokeSuspendInlinedEagerInjectDefaultClosure2x2x1x1x1 : TypeReference<PlaybackService>()
