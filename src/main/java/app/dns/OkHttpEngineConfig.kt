package app.dns

import okhttp3.OkHttpClient

/**
 * Applied by the Ktor OkHttp engine on top of the shared client: Ktor's engine turns redirects
 * off by default, this puts them back as the shared client has them (OkHttp's default), so a
 * request made through Ktor follows a server's redirect like one made through the client itself.
 */
val configureOkHttpClient: OkHttpClient.Builder.() -> Unit = {
    followRedirects(true)
    followSslRedirects(true)
}
