/*
 * PremiumState variant that holds a non-null PremiumReason. It compares, hashes and prints by that
 * reason alone.
 */
package app.data;

import app.movie.Checks;

public final class NotPremium implements PremiumState {
    public final PremiumReason reason;

    public NotPremium(PremiumReason reason) {
        Checks.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotPremium)) {
            return false;
        }
        // Uses == on reason, so two instances are equal only when they hold the same reason
        // object.
        return this.reason == ((NotPremium) obj).reason;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return "NotPremium(reason=" + this.reason + ")";
    }
}
