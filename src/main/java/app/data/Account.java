/*
 * Immutable value object for a signed-in account: a uid, an AuthProvider, an optional email, a
 * password slot and a claims function, with equality, hashing and a text form that cover all five
 * fields.
 */
package app.data;

import app.auth.ClaimsProvider;
import app.movie.Checks;
import kotlin.jvm.functions.Function1;

public final class Account {
    public final String uid;
    public final AuthProvider provider;
    public final String email;
    public final String password;
    /**
     * Typed as a plain Function1, but the constructor fills it with the ClaimsProvider it
     * receives.
     */
    public final Function1 claims;

    public Account(String str, AuthProvider authProvider, String str2, ClaimsProvider claimsProvider) {
        // Only provider goes through Checks.checkNotNullParameter; uid, email and claims are
        // stored without that call.
        Checks.checkNotNullParameter(authProvider, "provider");
        this.uid = str;           // account uid
        this.provider = authProvider;       // auth provider
        this.email = str2;       // account email
        // This constructor offers no password parameter, so every Account built here has a null
        // password.
        this.password = null;
        this.claims = claimsProvider;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        Account account = (Account) obj;
        // provider is compared with != because enum constants are singletons, so identity is
        // equality; the other four fields go through Checks.areEqual.
        if (!Checks.areEqual(this.uid, account.uid) || this.provider != account.provider || !Checks.areEqual(this.email, account.email) || !Checks.areEqual(this.password, account.password) || !Checks.areEqual(this.claims, account.claims)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields as (((uid*31 + provider)*31 + email)*31 + password)*31 + claims; a null
        // email or password adds 0, so two accounts that differ only by one null field still hash
        // apart by the other fields.
        int hashCode = (this.provider.hashCode() + (this.uid.hashCode() * 31)) * 31;
        String str = this.email;
        int iHashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.password;
        return this.claims.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Account(uid=" + this.uid + ", provider=" + this.provider + ", email=" + this.email + ", password=" + this.password + ", claims=" + this.claims + ")";
    }
}
