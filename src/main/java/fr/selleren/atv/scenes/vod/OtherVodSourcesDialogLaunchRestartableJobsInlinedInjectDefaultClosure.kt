/*
 * Captures the MoviesRepository type as a Kodein type token by subclassing TypeReference.
 */
package fr.selleren.atv.scenes.vod

import app.data.MoviesRepository
import org.kodein.type.TypeReference

class OtherVodSourcesDialogLaunchRestartableJobsInlinedInjectDefaultClosure: TypeReference<MoviesRepository>()
