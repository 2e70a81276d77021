/*
 * Supplies caches tied to the host's context. Kind 0 builds a new memory cache on each call, and
 * any other kind returns a single disk cache kept on LoadingAction.
 */
package app.providers

import app.disk.DiskCacheBuilder
import app.io.FileExtensions
import app.memory.MemoryCacheBuilder
import app.tv.toast.LoadingAction
import app.util.ContextFiles
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProviderLambda(private val host: GridMode, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
             0 -> MemoryCacheBuilder(host.context).build()
             // The disk cache is created once and shared by every caller.
             else -> synchronized(LoadingAction) {
                 // Holding the lock makes the null check and the store one step, so concurrent
                 // first calls build only one disk cache.
                 LoadingAction.diskCache ?: DiskCacheBuilder().run {
                     directory = PathFactory.fromFile(FileExtensions.resolveChild(ContextFiles.cacheDir(host.context)))
                     build()
                 }.also { LoadingAction.diskCache = it }
             }
        }
    }

}
