/*
 * Wraps a one-argument function, and kind picks the body: configure an l0_2 builder before passing
 * it on, stringify the result, or map a Throwable to a replacement.
 */
package app.tv.toast

import app.lambdas.l0_2
import mh.a0_2

// Several lambda bodies share this class; kind selects which one runs.
class FunctionAdapter(private val kind: Int, private val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val builder = value as l0_2
            builder.c = true
            builder.a(NavigationLambdas.routeSingleton)
            function(builder)
            Unit
        }
        1 -> {
            val item = value as a0_2
            function(item).toString()
        }
        else -> {
            val cause = value as Throwable
            try {
                val exception = function(cause) as Throwable
                // The replacement is kept only if its message equals the cause's message or the
                // cause's toString; otherwise null, as also when function throws or returns a
                // non-Throwable.
                if ((cause.message == exception.message) || (exception.message == cause.toString())) exception else null
            } catch (e: Throwable) {
                null
            }
        }
    }
}
