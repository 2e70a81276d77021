/*
 * A second ContentFilter type token, letting Kodein match bindings by that exact type.
 */
package fr.selleren.atv.scenes.settings

import org.kodein.type.TypeReference
import app.data.ContentFilter

class AddPlaylistWithQrCodeDialogLaunchRestartableJobsInvokeSuspendLambdaInlinedEagerInjectDefaultClosure2x5x1 : TypeReference<ContentFilter>()
