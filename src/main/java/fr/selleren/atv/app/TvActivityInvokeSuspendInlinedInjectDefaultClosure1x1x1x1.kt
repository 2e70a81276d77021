/*
 * Kodein type token that lets the container resolve ActivityService by its full generic type.
 */
package fr.selleren.atv.app

import modules.ActivityService
import org.kodein.type.TypeReference

class TvActivityInvokeSuspendInlinedInjectDefaultClosure1x1x1x1 : TypeReference<ActivityService>()
