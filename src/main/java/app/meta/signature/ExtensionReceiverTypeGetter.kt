/*
 * Returns the type of p1.C() and throws NullPointerException when C() is null.
 */
package app.meta.signature

object ExtensionReceiverTypeGetter : (xf.d_2) -> mh.a0_2 {
    override fun invoke(p1: xf.d_2): mh.a0_2 {
        val type = p1.C()!!.type
        return type
    }
}
