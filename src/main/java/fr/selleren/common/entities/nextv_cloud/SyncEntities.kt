/*
 * Extension functions derive an Identifier for a pending content item by applying the * operator
 * to its playlist and a NumericIdentifierValue, built from either episodeId or contentId.
 */
package fr.selleren.common.entities.nextv_cloud

import app.movie.Identifier
import app.movie.NumericIdentifierValue
import protect.strings.runtime.codec.lookup.support.StringDecoder

private val lookupKeys = arrayOf(StringDecoder.decode("HAX-82344664d7c6ff14ac223e8cb3dc4f40"))

// ================================
// Identifier helpers
// ================================

fun SyncEntities.PendingContent.episodeIdentifier(): Identifier =
    playlist * NumericIdentifierValue(episodeId)

fun SyncEntities.PendingContent.identifier(): Identifier =
    playlist * NumericIdentifierValue(contentId)
