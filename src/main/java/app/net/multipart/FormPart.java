/*
 * Value holder for one form field: its key, value and headers, with equality and hashing over all
 * three.
 */
package app.net.multipart;

import app.movie.Checks;
import headers.Headers;

public final class FormPart {
    public final String key;
    public final Object value;
    public final Headers headers;

    public FormPart(String key, Object value, Headers headers) {
        this.key = key;
        this.value = value;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormPart)) {
            return false;
        }
        FormPart formPart = (FormPart) other;
        String key = formPart.key;
        String key2 = this.key;
        // Two parts are equal only when key, value and headers all match under Checks.areEqual.
        return Checks.areEqual(key2, key) && Checks.areEqual(this.value, formPart.value) && Checks.areEqual(this.headers, formPart.headers);
    }

    @Override
    public final int hashCode() {
        // Worked example: a key hash of 1, value hash of 2 and headers hash of 3 give (2 +
        // 1*31)*31 + 3 = 1026. Equal parts hash alike because every term comes from a field that
        // equals compares.
        return (this.value.hashCode() + this.key.hashCode() * 31) * 31 + this.headers.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as FormPart(key=k, value=v, headers=h).
        String str = this.key;
        Object obj = this.value;
        Headers headers = this.headers;
        StringBuilder sb = new StringBuilder("FormPart(key=");
        sb.append(str);
        sb.append(", value=");
        sb.append(obj);
        sb.append(", headers=");
        sb.append(headers);
        sb.append(")");
        return sb.toString();
    }
}
