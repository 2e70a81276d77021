// Stand-in for com.revenuecat.purchases:purchases (not served here): the SDK's log call, written to
// android.util.Log under the tag "Purchases" at the level of the intent.
package com.revenuecat.purchases.common

import android.util.Log

enum class LogIntent { DEBUG, INFO, WARNING, ERROR }

fun log(intent: LogIntent, message: String) {
    when (intent) {
        LogIntent.DEBUG -> Log.d("Purchases", message)
        LogIntent.INFO -> Log.i("Purchases", message)
        LogIntent.WARNING -> Log.w("Purchases", message)
        LogIntent.ERROR -> Log.e("Purchases", message)
    }
}
