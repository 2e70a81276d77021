/*
 * A Kodein type token for Navigator, kept at runtime through the generic superclass of this
 * subclass.
 */
package fr.selleren.common.resolvers

import mc.Navigator
import org.kodein.type.TypeReference

class VodResolverFindTrendingItemsIoAF18AInlinedInjectDefaultClosure : TypeReference<Navigator>()
