/*
 * Captures the Navigator type as a Kodein type token by subclassing TypeReference.
 */
package fr.selleren.atv.scenes.splash

import mc.Navigator
import org.kodein.type.TypeReference

class SplashFragmentDoOnResumeInvokeSuspendLambdaInlinedInjectDefaultClosure2x1x1x1x1: TypeReference<Navigator>()
