/*
 * Is true only when A0().l() gives a class whose name equals wf.d_2.f.f() and whose ch.c_2.c
 * equals wf.d_2.f. A null class gives false.
 */
package app.meta.signature

object HasExpectedNameCheck : (mh.r1_2) -> Boolean {
    override fun invoke(p1: mh.r1_2): Boolean {
        val functionClass = p1.A0().l() ?: return false
        val qName = functionClass.name
        val expectedQName = wf.d_2.f
        return qName == expectedQName.f() && ch.c_2.c(functionClass) == expectedQName
    }
}
