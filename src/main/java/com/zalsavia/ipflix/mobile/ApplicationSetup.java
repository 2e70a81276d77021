package com.zalsavia.ipflix.mobile;

import android.app.Application;
import android.os.Build;

/** Process-wide setup of the phone layer, run once when its lifecycle callbacks are registered. */
public final class ApplicationSetup {
    private static boolean initialized;

    private ApplicationSetup() {}

    public static synchronized void initialize(Application application) {
        if (initialized) return;
        initialized = true;
        String version;
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (Exception unknown) {
            version = "unknown";
        }
        Diagnostics.record("startup", version + " API " + Build.VERSION.SDK_INT);
    }
}
