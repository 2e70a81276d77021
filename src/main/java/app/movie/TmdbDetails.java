/*
 * CatalogChange wrapping a single untyped item, compared by that item and hashed as it, or as 0
 * when it is null.
 */
package app.movie;

public final class TmdbDetails implements CatalogChange {
    public final Object item;

    /**
     * item is an Object and may be null; nothing here narrows its type.
     */
    public TmdbDetails(final Object item) {
        this.item = item;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof TmdbDetails)) return false;
        final TmdbDetails _0 = (TmdbDetails) _other;
        if (!Checks.equal(this.item, _0.item)) return false;
        return true;
    }

    @Override public int hashCode() {
        return this.item == null ? 0 : this.item.hashCode();
    }

    @Override public String toString() {
        return "TmdbDetails(item=" + this.item + ")";
    }
}
