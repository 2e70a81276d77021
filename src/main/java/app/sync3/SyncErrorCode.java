/*
 * Immutable value holding an error category, a code and a message text. equals, hashCode and
 * toString each cover all three fields in the same order, so two instances match only when
 * category, code and message are all equal.
 */
package app.sync3;

import app.movie.Checks;

import io.realm.kotlin.internal.interop.c_2;

public final class SyncErrorCode {

    public final c_2 category;

    public final c_2 code;

    public final String message;

    public SyncErrorCode(c_2 category, c_2 code, String message) {
        // Only the message is null-checked; category and code are stored as given.
        Checks.checkNotNullParameter(message, "message");
        this.category = category;
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SyncErrorCode(category=");
        sb.append(this.category);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncErrorCode)) {
            return false;
        }
        SyncErrorCode syncErrorCode = (SyncErrorCode) obj;
        if (!Checks.areEqual(this.category, syncErrorCode.category)) {
            return false;
        }
        if (!Checks.areEqual(this.code, syncErrorCode.code)) {
            return false;
        }
        return Checks.areEqual(this.message, syncErrorCode.message);
    }

    @Override
    public final int hashCode() {
        // Combines 961*category + 31*code + message in int arithmetic, using the same fields that
        // equals compares.
        return this.message.hashCode() + ((this.code.hashCode() + (this.category.hashCode() * 31)) * 31);
    }
}
