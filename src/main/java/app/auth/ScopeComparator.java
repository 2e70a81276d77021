/*
 * Orders Scope objects by comparing their b fields with compareTo, and INSTANCE is a shared
 * instance for any caller. An argument that is not a Scope fails its cast with a
 * ClassCastException.
 */
package app.auth;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope) first;
        Scope otherScope = (Scope) second;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.b.compareTo(otherScope.b);
    }

    public static final ScopeComparator INSTANCE = new ScopeComparator();
}
