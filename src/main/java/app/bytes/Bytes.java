/*
 * Keeps a private copy of a byte array and gives it value semantics. Equality and hash code both
 * compare contents through Arrays, and toString renders the bytes through FlowUtils.
 */
package app.bytes;

import app.runtime.FlowUtils;

import java.util.Arrays;

public final class Bytes {
    public final byte[] data;

    // Copies the first `length` bytes so later changes to the source array are not seen here.
    public Bytes(byte[] bytes, int length) {
        this.data = new byte[length];
        System.arraycopy(bytes, 0, this.data, 0, length);
    }
    /**
     * Copies the whole array. A null argument is rejected with a NullPointerException before the
     * constructor would read its length.
     */
    public static Bytes wrap(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new Bytes(bytes, bytes.length);
    }

    /**
     * Compares contents, so two instances built from equal bytes are equal; the matching
     * Arrays.hashCode keeps hash-based collections consistent.
     */
    @Override public final boolean equals(Object other) {
        if (!(other instanceof Bytes)) {
            return false;
        }
        return Arrays.equals(((Bytes) other).data, this.data);
    }

    @Override public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override public final String toString() {
        return "Bytes(" + FlowUtils.bytesToString(this.data) + ")";
    }
}
