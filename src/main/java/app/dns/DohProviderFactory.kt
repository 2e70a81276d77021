/*
 * Provides lambdas for dependency-injection bindings: a Ktor OkHttp engine setup built on a given
 * client, a binding that hands back that same client, and DNS-over-HTTPS resolvers, each built on
 * the passed client with its own fixed query endpoint. A resolver lambda runs only when its
 * binding is resolved. Two resolvers add bootstrap addresses so their endpoint host can be reached
 * without first looking it up; the others rely on the client's resolver or an IP endpoint.
 */
package app.dns

import io.ktor.client.engine.okhttp.OkHttpConfig
import app.dns.configureOkHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import org.kodein.di.bindings.NoArgBindingDI
import java.net.InetAddress
import java.net.UnknownHostException

/** Ktor engine setup that reuses the shared [OkHttpClient]. */
fun okHttpEngine(client: OkHttpClient): OkHttpConfig.() -> Unit = {
    preconfigured = client
    config(configureOkHttpClient)
}

/**
 * Every resolution returns the one instance passed in, so all consumers share its settings and
 * connections.
 */
fun clientSingleton(client: OkHttpClient): NoArgBindingDI<Any>.() -> OkHttpClient = { client }

/**
 * The bootstrap hosts are given as IP literals, so building them needs no DNS query.
 */
fun googleDoh(client: OkHttpClient): NoArgBindingDI<Any>.() -> DnsOverHttps = {
    DnsOverHttps.Builder()
        .client(client)
        .url("https://dns.google/dns-query".toHttpUrl())
        .bootstrapDnsHosts(getByIp("8.8.4.4"), getByIp("8.8.8.8"))
        .build()
}

fun cloudflareDoh(client: OkHttpClient): NoArgBindingDI<Any>.() -> DnsOverHttps = {
    DnsOverHttps.Builder()
        .client(client)
        .url("https://1.1.1.1/dns-query".toHttpUrl())
        .build()
}

fun cleanBrowsingDoh(client: OkHttpClient): NoArgBindingDI<Any>.() -> DnsOverHttps = {
    DnsOverHttps.Builder()
        .client(client)
        .url("https://doh.cleanbrowsing.org/doh/family-filter/".toHttpUrl())
        .build()
}

fun dnsOverHttpsNetDoh(client: OkHttpClient): NoArgBindingDI<Any>.() -> DnsOverHttps = {
    DnsOverHttps.Builder()
        .client(client)
        .url("https://dns.dnsoverhttps.net/dns-query".toHttpUrl())
        .build()
}

fun cryptoSxDoh(client: OkHttpClient): NoArgBindingDI<Any>.() -> DnsOverHttps = {
    DnsOverHttps.Builder()
        .client(client)
        .url("https://doh.crypto.sx/dns-query".toHttpUrl())
        .build()
}

fun quad9Doh(client: OkHttpClient): NoArgBindingDI<Any>.() -> DnsOverHttps = {
    DnsOverHttps.Builder()
        .client(client)
        .url("https://dns.quad9.net/dns-query".toHttpUrl())
        .bootstrapDnsHosts(getByIp("9.9.9.9"), getByIp("149.112.112.112"))
        .build()
}

/** Resolves a literal IP address, turning a lookup failure into an unchecked exception. */
private fun getByIp(host: String): InetAddress =
    try {
        // For a literal IP address this only parses the text and sends no network query.
        InetAddress.getByName(host)
    } catch (e: UnknownHostException) {
        // A malformed literal is rethrown unchecked, so it surfaces when the binding is resolved.
        throw RuntimeException(e)
    }
