/*
 * Subclasses Kodein's TypeReference to capture the BackHandler type for injection.
 */
package fr.selleren.atv.scenes.live

import org.kodein.type.TypeReference
import services.BackHandler

class EmptyFragmentOnCreateHandleOnBackPressedInlinedInjectDefaultClosure1x1 : TypeReference<BackHandler>()
