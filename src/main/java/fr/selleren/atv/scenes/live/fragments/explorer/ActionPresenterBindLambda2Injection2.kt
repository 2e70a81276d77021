/*
 * A second TypeReference subclass for Navigator, usable as a distinct Kodein type token.
 */
package fr.selleren.atv.scenes.live.fragments.explorer

import mc.Navigator
import org.kodein.type.TypeReference

class ActionPresenterBindLambda2Injection2 : TypeReference<Navigator>()
