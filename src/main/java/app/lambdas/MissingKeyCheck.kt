/*
 * Reports whether a Bundle lacks a given key, returning true when it is absent; both kind branches
 * do the same check.
 */
package app.lambdas

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class MissingKeyCheck(val kind: Int, val bundle: Bundle) : Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> isKeyMissing(p1 as String)
			else -> isKeyMissing(p1 as String)
		}
	}

	fun isKeyMissing(key: String): Boolean {
		return !bundle.containsKey(key)
	}
}
