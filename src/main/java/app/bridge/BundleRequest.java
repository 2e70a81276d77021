/*
 * Packages the arguments of one remote call so that it can run later as a Callable. call invokes
 * zzg on the owner's service with the API version, the package name of the owner's context, the
 * account, the scope, a null argument and the extras bundle, and returns its result.
 */
package app.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BundleRequest implements Callable {
    public final ResumeBanner owner;
    public final int apiVersion;
    public final String accountName;
    public final String scope;
    public final Bundle extras;

    public BundleRequest(ResumeBanner owner, int apiVersion, String accountName, String scope, ResponseListener callback, Bundle extras) {
        this.owner = owner;
        this.apiVersion = apiVersion;
        this.accountName = accountName;
        this.scope = scope;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        return this.owner.service.zzg(this.apiVersion, this.owner.context.getPackageName(), this.accountName, this.scope, null, this.extras);
    }
}
