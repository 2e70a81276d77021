/*
 * Fetches the input URL with the loaded client and waits for the response. It reads the body as a
 * string and returns it JSON-decoded inside a successful Outcome.
 */
package app.access

import app.db.RealmQueries
import app.flow.FlowUtils
import app.loader.ItemLoader
import net.jalvovia.JsonCodec
import net.jalvovia.Outcome

class ResponseDecoder(
    private val input: String,
    private val clientLazy: ItemLoader
) {
    suspend operator fun invoke(): Any? {
        val client = clientLazy.value as cd.c_2
        val request = nd.c_2()
        FlowUtils.setUrl(request, input)

        val call = RealmQueries.executeRequest(request, rd.v_2.b, request, client)
        val response = call.await()

        val json = response.body().decode<String>()
        return Outcome.success(JsonCodec.decode(json))
    }
}
