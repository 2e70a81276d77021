/*
 * Captures ContentFilter as a Kodein TypeReference, kept readable at runtime through the generic
 * supertype.
 */
package fr.selleren.common.entities

import app.data.ContentFilter
import org.kodein.type.TypeReference

class VodUrlInlinedInjectDefaultClosure : TypeReference<ContentFilter>() {

    companion object {

        private lateinit var stringTable: Array<String?>
    }
}
