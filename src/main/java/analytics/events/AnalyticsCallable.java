/*
 * A Callable that reads one value from the object FirebaseAnalytics.zza returns for the wrapped
 * instance. Kind 0 selects the zzl call, and any other kind selects zzh.
 */
package analytics.events;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final int kind;
    public final FirebaseAnalytics analytics;

    @Override
    public final Object call() {
        int kind = this.kind;
        FirebaseAnalytics o = this.analytics;

        switch (kind) {
            case 0:
                return FirebaseAnalytics.zza(o).zzl();

            default:
                return FirebaseAnalytics.zza(o).zzh();
        }
    }

    /**
     * The argument order is analytics then kind, the reverse of the field order.
     */
    public AnalyticsCallable(FirebaseAnalytics analytics, int kind) {
        this.kind = kind;
        this.analytics = analytics;
    }

}
