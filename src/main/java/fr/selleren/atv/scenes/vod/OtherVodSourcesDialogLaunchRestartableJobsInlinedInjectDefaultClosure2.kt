/*
 * Captures the LocalSourceCatalog type as a Kodein type token by subclassing TypeReference.
 */
package fr.selleren.atv.scenes.vod

import app.data.LocalSourceCatalog
import org.kodein.type.TypeReference

class OtherVodSourcesDialogLaunchRestartableJobsInlinedInjectDefaultClosure2: TypeReference<LocalSourceCatalog>()
