/*
 * Adapts the MeasurementApi interface onto a zzef instance. Each interface method hands its
 * arguments unchanged to one delegate method and returns that call's result as it is. The class
 * keeps no state of its own beyond the delegate, so its behaviour is entirely the delegate's.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

public final class AnalyticsBridge implements MeasurementApi {
    /**
     * Set once in the constructor and never replaced, so every call in this class goes to the same
     * instance.
     */
    public final zzef delegate;

    /**
     * The constructor stores the argument without a null check, so a null delegate surfaces only
     * as a NullPointerException on the first forwarded call.
     */
    public AnalyticsBridge(zzef zzefVar) {
        this.delegate = zzefVar;
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean includeInternal) {
        return this.delegate.zzr(str, str2, includeInternal);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.zzb();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzm();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.zzn();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.zzo();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzp();
    }
}
