/*
 * Captures ChannelEpgQueryDao as a Kodein type token through this subclass's generic supertype.
 */
package fr.selleren.atv.scenes.settings

import app.data.ChannelEpgQueryDao
import org.kodein.type.TypeReference

class HistoryPageGetItemsInlinedInjectDefaultClosure3 : TypeReference<ChannelEpgQueryDao>()
