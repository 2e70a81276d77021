/*
 * Subclassing TypeReference keeps ContentFilter as a runtime type token for Kodein lookups.
 */
package fr.selleren.atv.scenes.live.fragments.top_pane

import app.data.ContentFilter
import org.kodein.type.TypeReference

class OtherSourcesFragmentSpecialInjection : TypeReference<ContentFilter>()
