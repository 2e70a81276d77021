/*
 * Sets a to false on the received x0_2 and returns nothing.
 */
package app.tv.toast

import app.lambdas.x0_2

class PopUpToNotInclusive : (x0_2) -> Unit {
    override fun invoke(popUpTo: x0_2) {
        popUpTo.a = false
    }
}
