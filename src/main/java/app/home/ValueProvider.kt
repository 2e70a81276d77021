/*
 * ValueProvider returns its wrapped value for every kind when invoked.
 */
package app.home

import app.coroutine.x3_2

class ValueProvider(private val value: x3_2<*, *>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        else -> value
    }
}
