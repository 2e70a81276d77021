/*
 * Runs a request through the repository's interceptors by starting a chain at index zero; the
 * final flag records whether a bitmap already exists.
 */
package app.providers

import android.graphics.Bitmap
import app.chain.RequestChain
import app.options.RequestOptions
import app.request.Request

suspend fun decodeBitmap(request: Request, repository: RealmObjectFactory, options: RequestOptions, target: DownloadStorage, existingBitmap: Bitmap?): Any? {
        return RequestChain(request, repository.interceptors, 0, request, options, target, existingBitmap != null).proceed(request)
}
