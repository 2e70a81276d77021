/*
 * Holds a request's URL, method, parameters, body, client context and attribute map. copyFrom
 * overwrites these from another request, field by field. configureUrl runs a block against the
 * URL.
 */
package app.http.request

class HttpRequest : rd.u_2 {
    val url: rd.d0_2 = rd.d0_2()

    var method: rd.v_2 = rd.v_2.b

    val parameters: rd.q_2 = rd.q_2()

    var body: Any = qd.b_2.a

    var clientContext: yh.d1_2 = mh.c_2.b()

    val attributes: vd.g_2 = ua.n_2.G()

    /**
     * Kept in the attributes under nd.h_2.a, not in a field. Setting null removes the key, so the
     * attribute is absent rather than holding null.
     */
    var bodyInfo: ae.a_2?
        get() = attributes.c(nd.h_2.a)
        set(value) {
            if (value != null) {
                attributes.d(nd.h_2.a, value)
            } else {
                attributes.b().remove(nd.h_2.a)
            }
        }

    fun copyFrom(builder: HttpRequest) {
        this.clientContext = builder.clientContext
        this.method = builder.method
        this.body = builder.body
        this.bodyInfo = builder.bodyInfo

        // Copy every part of the other URL into this one
        val target = url
        val source = builder.url
        target.f(source.a)
        target.d(source.b)
        target.c = source.c
        target.h = source.h
        target.e = source.e
        target.f = source.f
        val sourceParameters = q2.h_2.b()
        ua.n_2.H(sourceParameters, source.i)
        target.c(sourceParameters)
        target.g = source.g
        target.d = source.d
        target.h = target.h

        ua.n_2.H(parameters, builder.parameters)

        val targetAttributes: vd.b_2 = attributes
        // The source keys are copied to a list first, so writes made by the loop do not affect the
        // iteration even when a request copies from itself. Keys that exist only here are kept.
        builder.attributes.b().keys.toList().forEach { key ->
            @Suppress("UNCHECKED_CAST")
            targetAttributes.d(key as vd.a_2<Any>, builder.attributes.a(key))
        }
    }

    fun configureUrl(block: rd.d0_2.(rd.d0_2) -> Unit) {
        // The URL is passed both as the receiver and as the argument, so the block can use either
        // this or it.
        block(url, url)
    }
}
