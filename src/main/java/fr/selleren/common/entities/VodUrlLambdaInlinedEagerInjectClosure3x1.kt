/*
 * Captures ContentResolver as a Kodein TypeReference, kept readable at runtime through the generic
 * supertype.
 */
package fr.selleren.common.entities

import app.movie.ContentResolver
import org.kodein.type.TypeReference

class VodUrlLambdaInlinedEagerInjectClosure3x1 : TypeReference<ContentResolver>() {
    companion object {

        private lateinit var stringTable: Array<String?>
    }
}
