package fr.selleren.atv.scenes.settings

import common.Navigator
import org.kodein.type.TypeReference

/**
 * Captures Navigator as a Kodein type token through this subclass's generic supertype.
 */
class LiveUiPageGetItemsInlinedInjectDefaultClosure : TypeReference<Navigator>()
