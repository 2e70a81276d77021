/*
 * Logger that writes debug and error messages to Android logcat through android.util.Log, after
 * passing tag and message to Checks.checkNotNullParameter under their parameter names.
 */
package app.tv.toast;

import android.util.Log;

import app.movie.Checks;
import app.logging.Logger;

public final class LogcatLogger implements Logger {

    @Override
    public final void debug(String str, String str2) {
        Checks.checkNotNullParameter(str, "tag");
        Checks.checkNotNullParameter(str2, "message");
        Log.d(str, str2);
    }

    @Override
    public final void error(String str, String str2, Throwable th) {
        Checks.checkNotNullParameter(str, "tag");
        Checks.checkNotNullParameter(str2, "message");
        // The throwable goes straight to Log.e, which also accepts null.
        Log.e(str, str2, th);
    }
}
