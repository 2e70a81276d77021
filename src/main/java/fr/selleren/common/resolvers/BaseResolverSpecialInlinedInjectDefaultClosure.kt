/*
 * Subclassing Kodein's TypeReference keeps the Navigator type argument available at runtime for
 * lookup.
 */
package fr.selleren.common.resolvers

import mc.Navigator
import org.kodein.type.TypeReference

class BaseResolverSpecialInlinedInjectDefaultClosure : TypeReference<Navigator>()
