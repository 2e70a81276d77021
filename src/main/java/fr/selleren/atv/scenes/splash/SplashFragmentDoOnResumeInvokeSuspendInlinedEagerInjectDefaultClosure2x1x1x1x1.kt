/*
 * Captures the ListHandler type as a Kodein type token by subclassing TypeReference.
 */
package fr.selleren.atv.scenes.splash

import mc.ListHandler
import org.kodein.type.TypeReference

class SplashFragmentDoOnResumeInvokeSuspendInlinedEagerInjectDefaultClosure2x1x1x1x1: TypeReference<ListHandler>()
