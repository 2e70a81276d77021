package lambdas

import android.content.Context
import coil.memory.MemoryCache

/**
 * Creates the memory cache of the app's Coil image loader when the loader first needs it: Coil's
 * default cache for [context] (its share of the app's memory).
 */
class ViewStyler(private val context: Context) : () -> MemoryCache {
    override fun invoke(): MemoryCache = MemoryCache.Builder(context).build()
}
