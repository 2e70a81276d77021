/*
 * Holds an account's username and password, status, expiry and creation times, trial flag,
 * connection limit, list of allowed output formats and an auth flag, as an immutable value.
 * Equality compares all nine fields in declaration order, and hashCode folds the same nine. The
 * list takes part through its own equals and hashCode.
 */
package app.model;


import app.movie.Checks;

import java.util.List;

public final class UserInfo {
    public final String username;
    public final String password;
    public final String status;
    public final Long expDate;
    public final Integer isTrial;
    public final Long createdAt;
    public final Integer maxConnections;
    /**
     * This is a raw List, so element types are not checked. Its hash and equality follow the List
     * contract, element by element in order.
     */
    public final List allowedOutputFormats;
    public final Integer auth;

    public UserInfo(String username, String password, String status, Long expDate, Integer isTrial, Long createdAt, Integer maxConnections, List allowedOutputFormats, Integer auth) {
        this.username = username;
        this.password = password;
        this.status = status;
        this.expDate = expDate;
        this.isTrial = isTrial;
        this.createdAt = createdAt;
        this.maxConnections = maxConnections;
        this.allowedOutputFormats = allowedOutputFormats;
        this.auth = auth;
    }

    @Override
    public final String toString() {
        return "Info(username=" + this.username + ", password=" + this.password + ", status=" + this.status + ", exp_date=" + this.expDate + ", is_trial=" + this.isTrial + ", created_at=" + this.createdAt + ", max_connections=" + this.maxConnections + ", allowed_output_formats=" + this.allowedOutputFormats + ", auth=" + this.auth + ")";
    }

    @Override
    public final int hashCode() {
        // This is written differently from the sibling types but is the same fold. Multiplying
        // after each addition and adding the last hash unmultiplied gives h1*31^8 + h2*31^7 + ...
        // + h8*31 + h9, which equals result = result * 31 + next.
        int result = this.username.hashCode() * 31;
        result = (this.password.hashCode() + result) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.expDate == null ? 0 : this.expDate.hashCode())) * 31;
        result = (result + (this.isTrial == null ? 0 : this.isTrial.hashCode())) * 31;
        result = (result + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31;
        result = (result + (this.maxConnections == null ? 0 : this.maxConnections.hashCode())) * 31;
        // The list is hashed directly, as are username and password above, so all three must be
        // non-null here. The other six fields add 0 when null.
        result = (this.allowedOutputFormats.hashCode() + result) * 31;
        return result + (this.auth == null ? 0 : this.auth.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserInfo)) {
            return false;
        } else {
            UserInfo that = (UserInfo) other;
            // Each field is compared in declaration order, and the first mismatch returns false.
            if (!Checks.areEqual(this.username, that.username)) {
                return false;
            } else if (!Checks.areEqual(this.password, that.password)) {
                return false;
            } else if (!Checks.areEqual(this.status, that.status)) {
                return false;
            } else if (!Checks.areEqual(this.expDate, that.expDate)) {
                return false;
            } else if (!Checks.areEqual(this.isTrial, that.isTrial)) {
                return false;
            } else if (!Checks.areEqual(this.createdAt, that.createdAt)) {
                return false;
            } else if (!Checks.areEqual(this.maxConnections, that.maxConnections)) {
                return false;
            } else if (!Checks.areEqual(this.allowedOutputFormats, that.allowedOutputFormats)) {
                return false;
            } else {
                return Checks.areEqual(this.auth, that.auth);
            }
        }
    }
}
