/*
 * Looks up a DefaultLogger in the injection container each time it is called, through a delegated
 * instance binding.
 */
package app.websocket.stomp

import app.di.injection
import app.logging.Logger as DefaultLogger
import org.kodein.di.instance

/** Resolves the injected instance through the dependency container. */
object ItemProvider : () -> DefaultLogger {
    override fun invoke(): DefaultLogger {
        val item: DefaultLogger by injection.di.instance()
        return item
    }
}
