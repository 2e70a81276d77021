/*
 * Resolves a QualityResolver from the injection container when the object is created. start then
 * runs QualityLevel on the IO dispatcher and reports only whether that call completed.
 */
package app.access

import app.injection.InjectionManager
import app.media.QualityResolver
import app.registry.CallbackRegistry
import app.resolver.ResolverCallback
import app.wrapper.CallbackWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance
import java.util.HashMap
import java.util.HashSet

class PremiumChecker {

    private val qualityProfile: QualityResolver = InjectionManager.injection.direct.instance()

    init {
        CallbackWrapper(ResolverCallback(this, 1))
        CallbackRegistry()
        val map = HashMap<Any?, Any?>()
        HashSet<Any?>()
        val otherMap = HashMap<Any?, Any?>()
        map.clear()
        otherMap.clear()
    }

    suspend fun start(): Result<Unit> {
        // Any exception thrown while running QualityLevel becomes Result.failure. On success, the
        // produced value is discarded and Unit is returned.
        return runCatching {
            withContext(Dispatchers.IO) {
                QualityLevel()
            }
            Unit
        }
    }
}
