/*
 * Captures Android Context as a Kodein TypeReference, so the generic type survives erasure through
 * this subclass's superclass.
 */
package fr.selleren.atv.ui.recycler.viewholders

import android.content.Context
import org.kodein.type.TypeReference

public class BindingPresenterSpecialInjectContextType : TypeReference<Context>() {
    private companion object {
        private lateinit var lookupStrings: Array<String>
    }
}
