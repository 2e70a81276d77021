/*
 * Captures VodPresenter as a runtime type token so Kodein can look it up by type.
 */
package fr.selleren.atv.scenes.root.search

import org.kodein.type.TypeReference
import app.data.VodPresenter

class SearchViewModelInvokeSuspendInlinedEagerInjectDefaultClosure1x1x1 : TypeReference<VodPresenter>()
