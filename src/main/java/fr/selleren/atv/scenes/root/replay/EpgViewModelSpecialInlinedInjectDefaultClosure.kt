/*
 * Subclassing Kodein's TypeReference keeps Identifiable readable as a type at runtime.
 */
package fr.selleren.atv.scenes.root.replay

import app.data.Identifiable
import org.kodein.type.TypeReference

class EpgViewModelSpecialInlinedInjectDefaultClosure : TypeReference<Identifiable>()
