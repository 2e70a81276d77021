/*
 * Returns p1's returnType and throws NullPointerException when it is null.
 */
package app.meta.signature

object ReturnTypeGetter : (xf.d_2) -> mh.a0_2 {
    override fun invoke(p1: xf.d_2): mh.a0_2 {
        return p1.returnType!!
    }
}
