package app.overlay

import app.tv.toast.TvToast
import app.ui.postResult

/**
 * Shows the toast that [build] makes in the TV activity's toast view: it becomes the value the
 * resumed activity collects (ResumedActivityBlock), which animates it in and hides it again after
 * a while. A newer toast replaces one still shown.
 */
fun showToast(build: () -> TvToast) {
    postResult(build)
}
