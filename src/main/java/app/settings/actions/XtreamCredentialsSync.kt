/*
 * When invoked, wraps the provider account's id and the Live content type in a FileAction, then
 * passes it with the page to a helper call.
 */
package app.settings.actions

internal class XtreamCredentialsSync(
    private val source: app.movie.ProviderAccount,
    private val page: fr.selleren.atv.scenes.settings.XtreamCredentialsPage,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The binder is always built for Live content, whatever the account's other content.
        val binder = app.tv.toast.FileAction(source.id, app.movie.ContentType.Live)
        com.bumptech.glide.g_2.e0(
            kotlin.jvm.internal.j_2.A(page),
            binder,
            app.home.MultiActionLambda.K,
        )
    }
}
