/*
 * Holds a single zzef instance, set at construction and never changed.
 */
package analytics.wrapper;

import com.google.android.gms.internal.measurement.zzef;

public final class AnalyticsHolder {
    public final zzef delegate;

    public AnalyticsHolder(zzef zzefVar) {
        this.delegate = zzefVar;
    }
}
