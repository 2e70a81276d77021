/*
 * Group identified only by a SystemGroupKind. Two instances are equal when their kinds match, and
 * each hashes as its kind.
 */
package app.movie;

public final class SystemGroup implements Group {
    public final SystemGroupKind kind;

    /**
     * kind is checked for null so equals and hashCode can use it directly.
     */
    public SystemGroup(final SystemGroupKind kind) {
        Checks.checkNotNull(kind, "kind");
        this.kind = kind;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof SystemGroup)) return false;
        final SystemGroup _0 = (SystemGroup) _other;
        return this.kind == _0.kind;
    }

    @Override public int hashCode() {
        return this.kind.hashCode();
    }

    @Override public String toString() {
        return "SystemGroup(kind=" + this.kind + ")";
    }
}
