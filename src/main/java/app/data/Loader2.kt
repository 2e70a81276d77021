package app.data

import app.movie.ProviderData

/*
 * Tests a playlist account against its provider and returns what the provider reports for it
 * (server URL, expiry, time zone, allowed formats). One implementation per provider, bound in DI
 * by provider tag: XtreamAuthenticator and OneStreamPlaylistRepo. Kotlin form of Loader2.java,
 * whose Continuation parameter Kotlin implementations cannot override as a suspend function.
 */
interface Loader2 {
    suspend fun load(info: StreamInfo): ProviderData
}
