/*
 * Collects sign-in settings in public fields and turns them into a new GoogleSignInOptions with
 * build. The fields start empty or are copied from an existing GoogleSignInOptions. build edits
 * the scopes set in place before copying it into a list, so those edits stay in the builder and
 * any later build sees them.
 */
package app.auth;

import android.accounts.Account;

import coroutines.FlowUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SignInOptionsBuilder {
    public SignInOptionsBuilder() {
        this.scopes = new HashSet();
        this.extras = new HashMap();
    }

    public SignInOptionsBuilder(GoogleSignInOptions options) {
        FlowUtils.checkNotNull(options);

        // The scopes go into a new HashSet, so later edits here leave the source options' b
        // collection as it was.
        this.scopes = new HashSet(options.b);
        this.forceCodeForRefreshToken = options.e;
        this.requestIdToken = options.g;
        this.requestServerAuthCode = options.d;
        this.serverClientId = options.r;
        this.account = options.c;
        this.hostedDomain = options.x;
        this.extras = GoogleSignInOptions.l(options.y);
        this.logSessionId = options.F;
    }

    public final GoogleSignInOptions build() {
        if (this.scopes.contains(GoogleSignInOptions.J)) {
            HashSet scopes = this.scopes;

            if (scopes.contains(GoogleSignInOptions.I)) {
                scopes.remove(GoogleSignInOptions.I);
            }
        }

        // Example: with a server auth code requested, an account set and no scopes, H is not
        // added; with no account it is added even when scopes is empty.
        if (this.requestServerAuthCode && (this.account == null || !this.scopes.isEmpty())) {
            this.scopes.add(GoogleSignInOptions.H);
        }

        return new GoogleSignInOptions(3, new ArrayList(this.scopes), this.account, this.requestServerAuthCode, this.forceCodeForRefreshToken, this.requestIdToken, this.serverClientId, this.hostedDomain, this.extras, this.logSessionId);
    }

    public boolean forceCodeForRefreshToken;
    public boolean requestIdToken;
    public boolean requestServerAuthCode;
    public String serverClientId;
    public Account account;
    public String hostedDomain;
    public HashSet scopes;
    public HashMap extras;
    public String logSessionId;
}
