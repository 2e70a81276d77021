/*
 * Routes edited text to the Xtream page as a URL, username or password update job, chosen by the
 * index.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.XtreamCredentialsPage

class XtreamCredentialsCallback(
    val xtreamPage: XtreamCredentialsPage,
    val i: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // 0 updates the URL and 1 the username. Any other index, including negatives, updates the
        // password.
        when (i) {
            0 -> {
                xtreamPage.launchJob(UpdateXtreamUrl(xtreamPage, text))
            }
            1 -> {
                xtreamPage.launchJob(UpdateXtreamUsername(xtreamPage, text))
            }
            else -> {
                xtreamPage.launchJob(UpdateXtreamPassword(xtreamPage, text))
            }
        }
    }
}
