package app.access

import io.ktor.client.request.HttpRequestBuilder

/*
 * Prepares a backend request before it is sent (HeaderUtilsImpl adds the device and account
 * headers). The decompiled app/data/Fetcher.java is the same interface over a copy of Ktor's
 * request builder.
 */
interface Fetcher {
    suspend fun fetch(builder: HttpRequestBuilder): Any?
}
