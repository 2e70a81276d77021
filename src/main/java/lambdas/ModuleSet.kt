package lambdas

import android.app.Application
import android.content.Context
import app.dns.HttpLoggingInterceptor
import app.dns.ServiceBindings2
import app.dns.buildDns
import modules.ModuleHolder
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import pairs.PairHolder
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The body of the app's container (TvApplication's `DI.lazy`): first each module of [modules],
 * then the "common" network module, built on a fresh OkHttpClient and the reply adapters
 * [definitions] the modules bring, and last the Android modules [androidModules]
 * (androidCoreModule, androidXModule), plus the app context as a plain Context.
 */
class ModuleSet(
    private val modules: List<ModuleHolder>,
    private val definitions: List<PairHolder>,
    private val androidModules: List<DI.Module>,
) : (DI.MainBuilder) -> Unit {

    override fun invoke(builder: DI.MainBuilder) {
        for (holder in modules) {
            builder.import(holder.module)
        }
        val common = ServiceBindings2(createHttpClient(), definitions, 1)
        builder.import(DI.Module("common") { common.invoke(this) })
        for (module in androidModules) {
            builder.import(module)
        }
        // The Android modules bind the Application, and Context only per scope; the app asks
        // for a plain Context in many places.
        with(builder) { bind<Context>() with provider { instance<Application>() } }
    }

    companion object {
        /**
         * The app's OkHttpClient: the DNS that follows the network setting, retries on connection
         * failure, TLS 1.2 over the platform's default trust store, and the interceptor that sets
         * the user agent, resolves stream hosts through the chosen DNS and logs each request.
         */
        fun createHttpClient(): OkHttpClient {
            val dns = buildDns()
            val builder = OkHttpClient.Builder()
            builder.dns(dns)
            builder.retryOnConnectionFailure(true)

            // A null KeyStore makes the factory use the platform's default trust store.
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)

            // One DNS instance serves both as the client's resolver and as the interceptor's source.
            builder.addInterceptor(HttpLoggingInterceptor(dns))
            return builder.build()
        }
    }
}
