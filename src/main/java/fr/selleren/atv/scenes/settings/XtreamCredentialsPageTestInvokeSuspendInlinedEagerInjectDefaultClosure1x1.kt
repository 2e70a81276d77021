/*
 * Subclassing TypeReference keeps ScreenModel available at runtime as a Kodein type token.
 */
package fr.selleren.atv.scenes.settings

import app.data.ScreenModel
import org.kodein.type.TypeReference

class XtreamCredentialsPageTestInvokeSuspendInlinedEagerInjectDefaultClosure1x1 : TypeReference<ScreenModel>()
