/*
 * The jobs of the Xtream login page's three fields under the names its field callback
 * (XtreamCredentialsCallback) launches them by: each stores the typed text and clears the field's error.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.XtreamCredentialsPage

/** The server address field's job. */
fun UpdateXtreamUrl(page: XtreamCredentialsPage, text: String) = XtreamCredentialsUpdate(page, text, null)

/** The user name field's job. */
fun UpdateXtreamUsername(page: XtreamCredentialsPage, text: String) = XtreamCredentialsClear(page, text, null)

/** The password field's job. */
fun UpdateXtreamPassword(page: XtreamCredentialsPage, text: String) = XtreamCredentialsClearLambda(page, text, null)
