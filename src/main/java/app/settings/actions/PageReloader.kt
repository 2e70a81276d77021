/*
 * Suspending entry point that only delegates to the page's reload.
 */
package app.settings.actions

internal suspend fun VisibilityPage.reloadPage() {
    reload()
}
