/*
 * Settings grid page that gathers a server address and two query values, turns them into an HTTP
 * URL and stores it through the injected content filter. fetchItems renders the current field
 * values and summaries as rows, so it has to be called again before any later change to them
 * shows. connect reads urlText and both query fields at call time and returns a Result that
 * carries any parse, build or save failure instead of throwing it. Every label, scheme and URL
 * piece comes from the companion string table, which is filled when the class loads, before any
 * instance can read it.
 */
package fr.selleren.atv.scenes.settings

import app.data.PlaylistResolver as ContentFilter
import app.data.OneStreamCredentials as ContentSourceHolder
import app.data.PlaylistStore2 as ItemLoader
import app.di.injection as appDi
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import app.settings.actions.HeaderItem
import app.settings.actions.InputItem
import app.settings.actions.OneStreamInputHandler
import app.settings.actions.SettingsItem
import app.settings.actions.TestAction
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.kodein.di.instance
import com.zalsavia.ipflix.R
import java.lang.reflect.Array as ReflectArray

class OneStreamPage : BaseGridPage() {
    /**
     * Resolved lazily from the application container on first access, so a missing binding
     * surfaces at that point rather than at construction.
     */
    val contentFilter: ContentFilter by appDi.di.instance()
    val itemLoader: ItemLoader by appDi.di.instance()
    /**
     * Starts empty, so connect on an untouched page cannot parse a URL and drops into the host and
     * port fallback.
     */
    var urlText: String = ""
    var firstQueryValue: String = ""
    var secondQueryValue: String = ""
    var urlSummary: String? = null
    var firstQuerySummary: String? = null
    var secondQuerySummary: String? = null

    /**
     * The three handlers get indices 0, 1 and 2 in the same order as the fields whose values their
     * rows display.
     */
    override suspend fun fetchItems(): List<SettingsItem> {
        return listOf(
            HeaderItem(ReflectArray.get(strings, 16).toString()),
            InputItem(ReflectArray.get(strings, 17).toString(), urlText, OneStreamInputHandler(this, 0), urlSummary),
            InputItem(ReflectArray.get(strings, 18).toString(), firstQueryValue, OneStreamInputHandler(this, 1), firstQuerySummary),
            InputItem(ReflectArray.get(strings, 19).toString(), secondQueryValue, OneStreamInputHandler(this, 2), secondQuerySummary),
            CaptionItem(getString(R.string.one_stream_warning)),
            ActionItem(getString(R.string.submit), TestAction(this, 0))
        )
    }

    suspend fun connect(useFirstScheme: Boolean) = run {
        // toHttpUrl throws on text that is not an absolute http or https URL, and runCatching
        // keeps that as a failure for the fallback below.
        val parsed = runCatching { urlText.toHttpUrl() }
        val firstScheme = ReflectArray.get(strings, 7).toString()
        val secondScheme = ReflectArray.get(strings, 8).toString()

        // When the text is not a complete URL, build one from its host and optional port
        parsed.recoverCatching {
            val stripped = urlText.replace(ReflectArray.get(strings, 9).toString(), "")
                .replace(ReflectArray.get(strings, 10).toString(), "")
            val parts = stripped.substringBefore(ReflectArray.get(strings, 11).toString())
                .split(ReflectArray.get(strings, 12).toString())
            val builder = HttpUrl.Builder()
            builder.scheme(if (useFirstScheme) firstScheme else secondScheme)
            builder.host(parts.first())
            // A single part acts as both host and port candidate, so a lone "8080" gives host 8080
            // with port 8080. An empty last part passes the all-digits check, so toInt throws and
            // recoverCatching turns that into a failed Result. Digit strings beyond Int range, or
            // ports outside 1 to 65535, fail the same way.
            if (parts.last().all { it.isDigit() }) {
                builder.port(parts.last().toInt())
            }
            builder.build()
        }.mapCatching { url ->
            val builder = HttpUrl.Builder()
            // Chooses the same scheme as the fallback builder through a negated test. Only the
            // host and port of the parsed URL carry over, so any path or query the user typed is
            // dropped.
            builder.scheme(if (!useFirstScheme) secondScheme else firstScheme)
            builder.host(url.host)
            // The effective port of the parsed URL is set explicitly, so an address typed without
            // a port keeps its own scheme's default port even when the rebuilt scheme differs.
            builder.port(url.port)
            builder.addPathSegments(ReflectArray.get(strings, 13).toString())
            // Empty field values are still added, as parameters with empty values.
            builder.addQueryParameter(ReflectArray.get(strings, 14).toString(), firstQueryValue)
            builder.addQueryParameter(ReflectArray.get(strings, 15).toString(), secondQueryValue)
            builder.build()
        }.mapCatching { url ->
            contentFilter.save(ContentSourceHolder(url)).getOrThrow()
        }
    }

    companion object {
        // Decoded once when the class loads; read by index below
        private val strings: Array<String?>

        init {
            val encoded = arrayOf(
                "HAX-190b4774aa342dfbb876db8c86ef22017cf41b734b71cc317c3a369c286f74df",
                "HAX-8be92bd0b540856df7ac90cddb004de72329693ca4f06e11e2fe9f28355cfa72bbb963501ee2add2dd46b0ac6e1c42370ccaa066a3b33c913db05c80969b47d8fc6e1dabde611bce23ec6109c850b630",
                "HAX-da15b065c622e1ce9c05d1cf0f42eff67cf41b734b71cc317c3a369c286f74df",
                "HAX-a5f5dbe036046d4e0523091bb63ba60d2329693ca4f06e11e2fe9f28355cfa72bbb963501ee2add2dd46b0ac6e1c4237efd1f4404c6590bfc4b53dfbdfe2bd01fc6e1dabde611bce23ec6109c850b630",
                "HAX-f7a6cc07b6dafc2e22c00ccbc6519956",
                "HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327",
                "HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13",
                "HAX-6f23a29a82ecbacacfda935eda3e4ea4", "HAX-a4df7939f1353f7fe6d5c71c50c27bd8",
                "HAX-a3023c87594a59412fa7e9ede3259042", "HAX-43d0ade798b8d57d1ef36b5aa0d2ca59",
                "HAX-4af27a950389959186f2cd7070e43597", "HAX-7b93aa73336cc23da886625164365c19",
                "HAX-8969491864313033aca6854560a00a62", "HAX-3cd7e339b91cf434945fd4dcbdfb686e",
                "HAX-41d4b02fc6a923e0ee1f4ae521fd57b2", "HAX-7187ed58725eb6513ab7419902b4e244",
                "HAX-a99e45c62e080fbcbffbe2cc28190f28", "HAX-b619ad9d6bd827beddeba61962d69917",
                "HAX-6c593eea9c5ded8a8bb2198d526740ab",
                "HAX-f8bdc6868dd14b3058f1209d27c6df1acc00622c85e64491cba1b56613e36947ca65f8d4f822ac324b50074cdad24e9c",
                "HAX-f8bdc6868dd14b3058f1209d27c6df1adf0080c2721eb88f2563b6c0e6676501"
            )
            // Sized to the 22 encoded entries. Each index is filled exactly once, and each slot is
            // computed from its own entry alone.
            val decoded = arrayOfNulls<String>(22)
            decoded[18] = StringDecryptor.decrypt(encoded[18])
            decoded[5] = StringDecryptor.decrypt(encoded[5])
            decoded[7] = StringDecryptor.decrypt(encoded[7])
            decoded[1] = StringDecryptor.decrypt(encoded[1])
            decoded[20] = StringDecryptor.decrypt(encoded[20])
            decoded[8] = StringDecryptor.decrypt(encoded[8])
            decoded[14] = StringDecryptor.decrypt(encoded[14])
            decoded[6] = StringDecryptor.decrypt(encoded[6])
            decoded[9] = StringDecryptor.decrypt(encoded[9])
            decoded[11] = StringDecryptor.decrypt(encoded[11])
            decoded[19] = StringDecryptor.decrypt(encoded[19])
            decoded[13] = StringDecryptor.decrypt(encoded[13])
            decoded[10] = StringDecryptor.decrypt(encoded[10])
            decoded[21] = StringDecryptor.decrypt(encoded[21])
            decoded[12] = StringDecryptor.decrypt(encoded[12])
            decoded[2] = StringDecryptor.decrypt(encoded[2])
            decoded[4] = StringDecryptor.decrypt(encoded[4])
            decoded[3] = StringDecryptor.decrypt(encoded[3])
            decoded[0] = StringDecryptor.decrypt(encoded[0])
            decoded[15] = StringDecryptor.decrypt(encoded[15])
            decoded[16] = StringDecryptor.decrypt(encoded[16])
            decoded[17] = StringDecryptor.decrypt(encoded[17])
            // Assigned only after every slot is filled, so readers never see a partly filled
            // table.
            strings = decoded
        }
    }
}
