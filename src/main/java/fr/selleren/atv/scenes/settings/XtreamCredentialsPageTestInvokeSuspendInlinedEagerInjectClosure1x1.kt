/*
 * Subclassing TypeReference keeps ContentResolver available at runtime as a Kodein type token.
 */
package fr.selleren.atv.scenes.settings

import app.movie.ContentResolver
import org.kodein.type.TypeReference

class XtreamCredentialsPageTestInvokeSuspendInlinedEagerInjectClosure1x1 : TypeReference<ContentResolver>()
