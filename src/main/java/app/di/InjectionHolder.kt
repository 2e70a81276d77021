package app.di

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/** Holds the app's Kodein container, which TvApplication builds at start. */
object InjectionHolder {
    lateinit var di: DI

    var kodein: DI
        get() = di
        set(value) { di = value }

    val injection: DIAware = object : DIAware {
        override val di: DI get() = InjectionHolder.di
    }
}

val injection: DIAware get() = InjectionHolder.injection

/** A binding of the app's container, looked up on first use. */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { eagerInject<T>() }

/** A binding of the app's container, looked up now. */
inline fun <reified T : Any> eagerInject(): T = injection.direct.instance()
