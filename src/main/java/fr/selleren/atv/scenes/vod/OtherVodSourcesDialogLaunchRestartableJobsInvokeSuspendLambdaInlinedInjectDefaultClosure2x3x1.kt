/*
 * Captures the ItemLoader type as a Kodein type token by subclassing TypeReference.
 */
package fr.selleren.atv.scenes.vod

import app.data.ItemLoader
import org.kodein.type.TypeReference

class OtherVodSourcesDialogLaunchRestartableJobsInvokeSuspendLambdaInlinedInjectDefaultClosure2x3x1: TypeReference<ItemLoader>()
