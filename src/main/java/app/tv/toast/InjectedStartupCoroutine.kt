/*
 * Fetches a PlatformHooks instance from the shared Kodein container and calls initialize on it.
 */
package app.tv.toast

import app.di.InjectionHolder
import app.access.PlatformHooks
import org.kodein.di.direct
import org.kodein.type.generic

suspend fun injectedStartupCoroutine() {
    val injection = InjectionHolder.injection
    val with = injection.direct
    val on = with.Instance(generic<PlatformHooks>(), null)
    on.initialize()
}
