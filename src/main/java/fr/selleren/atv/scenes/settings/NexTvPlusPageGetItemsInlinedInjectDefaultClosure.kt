/*
 * Captures Displayable as a Kodein type token through this subclass's generic supertype.
 */
package fr.selleren.atv.scenes.settings

import app.data.Displayable
import org.kodein.type.TypeReference

class NexTvPlusPageGetItemsInlinedInjectDefaultClosure : TypeReference<Displayable>()
