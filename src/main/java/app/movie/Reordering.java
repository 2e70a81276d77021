/*
 * CatalogChange carrying an ordered list of ids, compared and hashed by the list's contents.
 */
package app.movie;

import java.util.ArrayList;
import java.util.List;

public final class Reordering implements CatalogChange {
    public final List ids;

    /**
     * Takes an ArrayList but exposes it as a raw List. The list is stored as given, not copied.
     */
    public Reordering(final ArrayList ids) {
        this.ids = ids;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Reordering)) return false;
        final Reordering _0 = (Reordering) _other;
        if (!Checks.equal(this.ids, _0.ids)) return false;
        return true;
    }

    @Override public int hashCode() {
        return this.ids.hashCode();
    }

    @Override public String toString() {
        return "Reordering(ids=" + this.ids + ")";
    }
}
