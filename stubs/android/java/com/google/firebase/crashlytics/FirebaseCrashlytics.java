// Stand-in for com.google.firebase:firebase-crashlytics (not used here: the served one needs an initialised
// FirebaseApp, that is a Firebase project configuration, and its ktx part is not served): keeps the
// collection flag and writes recorded exceptions to android.util.Log; nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "Crash report collection " + (enabled ? "enabled" : "disabled"));
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    /** Logs a non-fatal exception (as an error while collection is on, at debug level while it is off). */
    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e(TAG, "Non-fatal exception recorded", throwable);
        else Log.d(TAG, "Non-fatal exception (collection disabled)", throwable);
    }
}
