/*
 * Captures the generic type Navigator at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import navigation.Navigator

import org.kodein.type.TypeReference

class AndroidFrameRateHelperSpecialInlinedInjectDefaultClosure : TypeReference<Navigator>()
