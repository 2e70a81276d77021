/*
 * Defines request pipeline steps that set User-Agent, add Accept-Encoding only when it is absent,
 * and pass a converted body on, each casting the pipeline context's subject to the request type it
 * works on.
 */
package app.scenes

/** Request pipeline steps run by the HTTP client plugins. */
object RequestHeaderSetup {

    /** Sets the plugin's User-Agent on the outgoing request. */
    suspend fun addUserAgent(context: zd.e_2, plugin: id.r0_2) {
        id.s0_2.a.b("Adding User-Agent header: " + plugin.a + " for " + (context.a as nd.c_2).a)
        com.bumptech.glide.g_2.U(context.a as rd.u_2, "User-Agent", plugin.a)
    }

    /** Adds the plugin's Accept-Encoding value unless the request already has one. */
    suspend fun addAcceptEncoding(context: zd.e_2, plugin: jd.c_2) {
        val request = context.a as nd.c_2
        val headers = request.c
        if (!headers.b.containsKey("Accept-Encoding")) {
            jd.d_2.a.b("Adding Accept-Encoding=" + request + " for " + request.a)
            headers.d("Accept-Encoding", plugin.c)
        }
    }

    /** Continues the pipeline with the converted request body, if the plugin produced one. */
    suspend fun convertBody(context: zd.e_2, plugin: kd.f_2) {
        // When the conversion returns null, the step returns early and never calls e, so the
        // pipeline is not continued with a new value here.
        val converted = plugin.a(context.a as nd.c_2, context.c()) ?: return
        context.e(converted)
    }
}
