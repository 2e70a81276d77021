/*
 * Supplies a TypeReference whose captured type argument is ItemLoader, for Kodein binding lookup.
 */
package fr.selleren.common.resolvers

import app.data.ItemLoader
import org.kodein.type.TypeReference

class ChannelResolverFindGroupsInlinedEagerInjectDefaultClosure : TypeReference<ItemLoader>()
