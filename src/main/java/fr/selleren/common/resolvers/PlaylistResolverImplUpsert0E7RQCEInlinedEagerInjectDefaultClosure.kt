/*
 * A Kodein type token for Identifiable, obtained from this class's generic superclass at runtime.
 */
package fr.selleren.common.resolvers

import app.data.Identifiable
import org.kodein.type.TypeReference

class PlaylistResolverImplUpsert0E7RQCEInlinedEagerInjectDefaultClosure : TypeReference<Identifiable>()
