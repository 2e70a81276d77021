/*
 * Captures LocalRepo as the type argument of a Kodein TypeReference for dependency retrieval.
 */
package fr.selleren.common.resolvers

import app.data.LocalRepo
import org.kodein.type.TypeReference

class SeriesResolverFindEpisodeByIdGIAluSInlinedInjectDefaultClosure : TypeReference<LocalRepo>()
