/*
 * Acts as a function on an o_2 and makes a fixed sequence of o.a and o.c calls on it with the
 * stored first and second strings. The kind value selects which sequence and which i_2 values are
 * passed.
 */
package app.meta.signature

import app.meta.signature.i_2
import app.meta.signature.o_2

class SignatureDefiner(
    val kind: Int,
    val first: String,
    val second: String,
) : (o_2) -> Unit {

    override fun invoke(p1: o_2) = defineSignatures(p1)

    fun defineSignatures(o: o_2) {
        // Only kinds 0 to 4 have their own branch. Any other value, including negatives, takes the
        // else branch.
        when (kind) {
            0 -> {
                o.a(first, i_2.b)
                o.a(second, i_2.b, i_2.b, i_2.a, i_2.a)
                o.c(first, i_2.a)
            }
            1 -> {
                o.a(first, i_2.b)
                o.a(second, i_2.b, i_2.b, i_2.b)
                o.c(first, i_2.b)
            }
            2 -> {
                o.a(first, i_2.b)
                o.a(second, i_2.b, i_2.b, i_2.c, i_2.a)
                o.c(first, i_2.a)
            }
            3 -> {
                o.a(first, i_2.b)
                // Only kind 3 calls o.a twice on first, each time with a different i_2 value.
                o.a(first, i_2.c)
                o.a(second, i_2.b, i_2.c, i_2.c, i_2.a)
                o.c(first, i_2.a)
            }
            4 -> {
                // Kind 4 differs from the else branch only in the i_2 value passed with first.
                o.a(first, i_2.c)
                o.c(second, i_2.b, i_2.c)
            }
            else -> {
                o.a(first, i_2.a)
                o.c(second, i_2.b, i_2.c)
            }
        }
    }
}
