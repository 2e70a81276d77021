/*
 * Builds a settings grid with a header, three text inputs and a submit action, and turns the
 * entered server address, username and password into a saved login. fetchItems reads the page's
 * mutable fields each time it runs, so values and error texts only appear once the list is
 * rebuilt. On submit, a blank address goes to InvalidHostLambda. Otherwise validateAndSave
 * normalises the address, adds a fixed path and the credentials as query parameters, and saves the
 * result through the store. Any failure reaches XtreamCredentialsErrorLambda on the main context.
 */
package fr.selleren.atv.scenes.settings

import com.zalsavia.ipflix.R
import com.zalsavia.ipflix.mobile.TouchControls
import com.renvavo.nextvproject.RTX.UI.SplashRTX
import app.di.inject
import app.movie.ProviderData
import app.data.PlaylistResolver as ContentFilter
import app.data.PlaylistStore2 as ItemLoader
import app.data.PlaylistStore
import app.data.ServerQuery
import okhttp3.HttpUrl.Builder as ModelBuilder
import okhttp3.HttpUrl as ServerAccount
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.HeaderItem
import app.settings.actions.InputItem
import app.settings.actions.SettingsItem
import app.settings.actions.XtreamCredentialsCallback
import app.settings.actions.InvalidHostLambda
import app.settings.actions.XtreamCredentialsErrorLambda
import app.settings.actions.asJob
import app.ui.withMainContext
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import okhttp3.HttpUrl.Companion.toHttpUrl

class XtreamCredentialsPage : BaseGridPage() {
    /**
     * validateAndSave casts this to PlaylistStore, so a binding of another type throws inside
     * mapCatching and becomes a failed Result.
     */
    val saveUseCase: ContentFilter by inject()
    val loadUseCase: ItemLoader by inject()

    var serverUrl: String = ""
    var username: String = ""
    var password: String = ""
    /**
     * Shown under the address input; the submit action clears it before each attempt.
     */
    var urlError: String? = null
    var usernameError: String? = null
    var passwordError: String? = null

    init {
        // Prefilled at construction, so the first fetchItems already shows an address.
        serverUrl = TouchControls.initialServerUrl()
    }

    override suspend fun fetchItems(): List<SettingsItem> {
        return listOf(
            HeaderItem(SplashRTX._sdgbfsljsbdf),
            InputItem(
                hint = StringDecryptor.decrypt("HAX-a99e45c62e080fbcbffbe2cc28190f28"),
                value = serverUrl,
                onChange = XtreamCredentialsCallback(this, 0),
                error = urlError
            ),
            InputItem(
                hint = StringDecryptor.decrypt("HAX-b619ad9d6bd827beddeba61962d69917"),
                value = username,
                onChange = XtreamCredentialsCallback(this, 1),
                error = usernameError
            ),
            InputItem(
                hint = StringDecryptor.decrypt("HAX-6c593eea9c5ded8a8bb2198d526740ab"),
                value = password,
                onChange = XtreamCredentialsCallback(this, 2),
                error = passwordError
            ),
            ActionItem(
                title = getString(R.string.submit),
                action = {
                    // An empty address is marked under its row; a failed login shows its error.
                    urlError = null
                    if (serverUrl.isBlank()) {
                        @Suppress("UNCHECKED_CAST")
                        (InvalidHostLambda(this@XtreamCredentialsPage, null) as suspend () -> Unit).invoke()
                    } else {
                        // Passing false selects the second scheme string whenever the address has
                        // to be rebuilt from parts.
                        validateAndSave(this@XtreamCredentialsPage, false).onFailure { error ->
                            withMainContext(XtreamCredentialsErrorLambda(this@XtreamCredentialsPage, error, null).asJob())
                        }
                    }
                }
            )
        )
    }

    companion object {
        @JvmStatic
        suspend fun validateAndSave(page: XtreamCredentialsPage, primaryScheme: Boolean): Result<ProviderData> {
            // Each step catches its own exceptions, so a parse, build or save error ends as a
            // failed Result instead of propagating.
            return runCatching { page.serverUrl.toHttpUrl() }
                .recoverCatching {
                    // The address could not be parsed as is, so build it from its parts
                    val cleanedUrl = page.serverUrl
                        .replace(StringDecryptor.decrypt("HAX-a3023c87594a59412fa7e9ede3259042"), "")
                        .replace(StringDecryptor.decrypt("HAX-43d0ade798b8d57d1ef36b5aa0d2ca59"), "")
                    // Everything after the first separator is dropped, then the rest is split; the
                    // first piece becomes the host and the last piece the port.
                    val parts = cleanedUrl.substringBefore(StringDecryptor.decrypt("HAX-4af27a950389959186f2cd7070e43597"))
                        .split(StringDecryptor.decrypt("HAX-7b93aa73336cc23da886625164365c19"))
                    val builder = ModelBuilder()
                    builder.scheme(
                        if (primaryScheme) StringDecryptor.decrypt("HAX-6f23a29a82ecbacacfda935eda3e4ea4")
                        else StringDecryptor.decrypt("HAX-a4df7939f1353f7fe6d5c71c50c27bd8")
                    )
                    builder.host(parts.first())
                    // With a single piece, first and last are the same, so a digits-only address
                    // is used as both host and port. An empty last piece passes all() but fails
                    // toInt, which fails the chain.
                    if (parts.last().all { it.isDigit() }) {
                        builder.port(parts.last().toInt())
                    }
                    builder.build()
                }
                .mapCatching { url: ServerAccount ->
                    val builder = ModelBuilder()
                    builder.scheme(url.scheme)
                    builder.host(url.host)
                    builder.port(url.port)
                    builder.addPathSegments(StringDecryptor.decrypt("HAX-8969491864313033aca6854560a00a62"))
                    builder.addQueryParameter(StringDecryptor.decrypt("HAX-3cd7e339b91cf434945fd4dcbdfb686e"), page.username)
                    builder.addQueryParameter(StringDecryptor.decrypt("HAW-48s2r37ws3g150s8pk1j3lk952fj94c9"), page.password)
                    builder.build()
                }
                .mapCatching { loginUrl: ServerAccount ->
                    (page.saveUseCase as PlaylistStore).save(ServerQuery(loginUrl)).getOrThrow()
                }
        }
    }
}
