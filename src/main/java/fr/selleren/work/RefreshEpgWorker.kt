/*
 * Runs the EPG refresh coroutine on Dispatchers.Default as a WorkManager job and turns its outcome
 * into a work result. Any exception thrown is logged and reported as failure rather than escaping
 * doWork.
 */
package fr.selleren.work

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import protect.strings.runtime.codec.lookup.support.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Worker that refreshes the EPG in the background.
 */
@Keep
class RefreshEpgWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // runCatching turns any throwable raised inside the block into a failed Result value.
        val result = runCatching {
            // RefreshEpgCoroutine is cast to a scope block so that withContext can run it, and the
            // value it returns is discarded.
            withContext(Dispatchers.Default, RefreshEpgCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
        }
        return result.fold(
            onSuccess = { Result.success() },
            onFailure = { throwable ->
                // Catching any exceptions ensures the worker ends properly without crashing WorkManager
                Log.e(
                    StringDecoder.decode("HAX-2bd87f88155282d33e5aa492e11e321d7cf41b734b71cc317c3a369c286f74df"),
                    StringDecoder.decode("HAX-959e4769a05c63d02a43fea3e18124af"),
                    throwable
                )

                Result.failure()
            }
        )
    }
}
