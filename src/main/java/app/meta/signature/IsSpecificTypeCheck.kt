/*
 * Is true exactly when its argument is an mh.e0_2 instance.
 */
package app.meta.signature

object IsSpecificTypeCheck : (mh.r1_2) -> Boolean {
    override fun invoke(p1: mh.r1_2): Boolean = p1 is mh.e0_2
}
