/*
 * Exposes the injected Android Context's files directory, read once when the provider is
 * constructed.
 */
package app.sync

import android.content.Context
import app.data.FilesDirProvider
import java.io.File
import org.kodein.di.instance

class AppFilesDirProvider(
	invector: org.kodein.di.DirectDI,
) : FilesDirProvider {
	override val filesDir: File = invector.instance<Context>().filesDir
}
