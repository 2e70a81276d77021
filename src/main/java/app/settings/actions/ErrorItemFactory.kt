/*
 * Builds the page's error message with an error icon and a generic title; the detail is the
 * throwable's message, or a fallback that depends on the mode when that message is null.
 */
package app.settings.actions

import com.zalsavia.ipflix.R
import app.tv.toast.ErrorMessage

fun PlusPage.errorMessage(error: Throwable, mode: Int): ErrorMessage {
    val fallback = "Error code 1"
    return when (mode) {
        // Modes 0 and 1 use a fixed code, while other modes name the exception class, for example
        // "Error IllegalStateException".
        0, 1 -> {
            ErrorMessage(R.drawable.ic_error_outlined, getString(R.string.an_error_occured, ""), error.message ?: fallback)
        }
        else -> {
            ErrorMessage(R.drawable.ic_error_outlined, getString(R.string.an_error_occured, ""), error.message ?: "Error ${error::class.simpleName}")
        }
    }
}
