/*
 * Captures a delegate's target as a billing service, cast to zzu once at construction.
 */
package app.bridge;

import com.google.android.gms.internal.play_billing.zzu;

public final class ServiceHolder {
    public final zzu service;

    public ServiceHolder(TypedDelegate delegate) {
        this.service = (zzu) delegate.target;
    }
}
