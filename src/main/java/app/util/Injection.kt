package app.util

import app.di.InjectionHolder
import org.kodein.di.DIAware

/** The app's container, under the name the catalogue stores of app.data import it by. */
val injection: DIAware get() = InjectionHolder.injection
