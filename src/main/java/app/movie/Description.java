/*
 * Immutable pair of short and long text for a catalog item, with value equality and hashing over
 * both fields.
 */
package app.movie;

public final class Description {
    public final String shortText;

    public final String longText;

    /**
     * Both texts may be null. The constructor does no checks, and hashCode maps a null text to 0.
     */
    public Description(final String shortText, final String longText) {
        this.shortText = shortText;
        this.longText = longText;
    }

    @Override
    public String toString() {
        return "Description(short=" + this.shortText + ", long=" + this.longText + ")";
    }

    @Override
    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Description)) return false;
        final Description _0 = (Description) _other;
        if (!Checks.equal(this.shortText, _0.shortText)) return false;
        if (!Checks.equal(this.longText, _0.longText)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _hash = 0;
        _hash = _hash * 31 + (this.shortText == null ? 0 : this.shortText.hashCode());
        _hash = _hash * 31 + (this.longText == null ? 0 : this.longText.hashCode());
        return _hash;
    }
}
