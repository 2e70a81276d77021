package fr.selleren.atv.scenes.settings

import navigation.Navigator
import org.kodein.type.TypeReference

/** Type reference used to resolve Navigator from the DI container. */
class VodUiPageGetItemsInlinedInjectDefaultClosure : TypeReference<Navigator>()
