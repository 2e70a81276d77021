/*
 * Subclassing TypeReference keeps ContentFilter as a runtime type token for Kodein lookups.
 */
package fr.selleren.atv.scenes.live.fragments.explorer

import app.data.ContentFilter
import org.kodein.type.TypeReference

class ChannelPresenterUtilsInjection : TypeReference<ContentFilter>()
