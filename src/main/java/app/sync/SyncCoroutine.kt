/*
 * Binds a c_2-receiver suspend block to this c_2 and returns it as a z_2-receiver lambda.
 */
package app.sync

import ge.c_2
import yh.z_2

fun <T> c_2.runSyncBlock(
	block: suspend c_2.() -> T,
): suspend z_2.() -> T = {
	block(this@runSyncBlock)
}
