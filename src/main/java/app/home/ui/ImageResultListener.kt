package app.home.ui

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Hands the outcome of an image load (success, or the failure) to [callback] as a [Result]. */
class ImageResultListener(private val callback: (Any?) -> Unit) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        callback(Result.success(Unit))
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        callback(Result.failure<Unit>(result.throwable))
    }
}
