/*
 * Captures VodRepository as a Kodein TypeReference, kept readable at runtime through the generic
 * supertype.
 */
package fr.selleren.common.entities

import app.data.VodRepository
import org.kodein.type.TypeReference

class VodUrlLambdaInlinedEagerInjectClosure2x1 : TypeReference<VodRepository>() {
    companion object {

        private lateinit var stringTable: Array<String?>
    }
}
