/*
 * The "common" network module: the shared JSON reader (Gson with the provider adapters and the
 * adapters the other modules bring), the shared OkHttpClient, seven Dns resolvers tagged by
 * DnsProvider (six DNS-over-HTTPS services on a copy of the client without interceptors and on the
 * system DNS, and the system resolver) and the Ktor HttpClient on top of the shared OkHttpClient.
 */
package app.dns

import app.json.registerProviderAdapters
import app.prefs.DnsProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.serialization.gson.GsonConverter
import kotlin.jvm.internal.Lambda
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import pairs.PairHolder

/**
 * Fills the module. baseClient is the app's OkHttpClient (TLS 1.2, the preference-driven DNS and
 * the stream-host interceptor); interceptors are the reply adapters (PairHolder) the other modules
 * bring for the shared Gson. kind picks the path taken in invoke: 0 builds the HttpClient from
 * the Gson it is given (the creator of the HttpClient singleton), any other value fills the
 * DI.Builder it is given.
 */
class ServiceBindings2(
	@JvmField val baseClient: OkHttpClient,
	@JvmField val interceptors: List<*>,
	@JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

	/**
	 * The Ktor client: JSON through [gson], compressed replies, timeouts on request. Replies are
	 * not checked for success by default (callers that need it set expectSuccess per request);
	 * the user agent comes from the base client's interceptor.
	 */
	private fun singleton(gson: Gson): HttpClient = HttpClient(OkHttp) {
		engine(okHttpEngine(baseClient))
		install(ContentEncoding) {
			gzip()
			deflate()
		}
		install(HttpTimeout)
		install(ContentNegotiation) {
			register(ContentType.Application.Json, GsonConverter(gson))
		}
	}

	private fun lambda(receiver: DI.Builder) = with(receiver) {
		bind<Gson>() with singleton {
			val builder = GsonBuilder().registerProviderAdapters()
			for (pair in interceptors) {
				if (pair is PairHolder) builder.registerTypeAdapter(pair.type, pair.adapter)
			}
			builder.create()
		}

		bind<OkHttpClient>() with singleton { clientSingleton(baseClient)(this) }

		// DNS resolvers use a copy of the base client without interceptors and with the system DNS
		val dnsClient = baseClient.newBuilder().apply {
			interceptors().clear()
			dns(Dns.SYSTEM)
		}.build()
		bind<Dns>(tag = DnsProvider.Google) with provider { googleDoh(dnsClient)(this) }
		bind<Dns>(tag = DnsProvider.CloudFlare) with provider { cloudflareDoh(dnsClient)(this) }
		bind<Dns>(tag = DnsProvider.CleanBrowsing) with provider { cleanBrowsingDoh(dnsClient)(this) }
		bind<Dns>(tag = DnsProvider.Chantra) with provider { dnsOverHttpsNetDoh(dnsClient)(this) }
		bind<Dns>(tag = DnsProvider.CryptoSx) with provider { cryptoSxDoh(dnsClient)(this) }
		bind<Dns>(tag = DnsProvider.QuadNine) with provider { quad9Doh(dnsClient)(this) }
		bind<Dns>(tag = DnsProvider.System) with provider { Dns.SYSTEM }

		val serviceClientCreator = ServiceBindings2(baseClient, interceptors, 0)
		bind<HttpClient>() with singleton { serviceClientCreator.invoke(instance<Gson>()) as HttpClient }
	}

	override fun invoke(arg: Any?): Any? {
		val baseClient = this.baseClient
		return when (kind) {
			0 -> singleton(arg as Gson)
			else -> lambda(arg as DI.Builder)
		}
	}

}
