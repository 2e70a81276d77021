/*
 * Named row of items, one kind of RowItem, compared, hashed and printed by its name and list. List
 * equality follows the List's own equals, so two rows with equal elements in the same order match.
 */
package app.vod.details;

import java.util.List;

public final class Row implements RowItem {

    public final String name;
    public final List items;

    public Row(String name, List items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Row)) {
            return false;
        }
        Row row = (Row) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, row.name)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.items, row.items);
    }

    @Override
    public final int hashCode() {
        // A null name or items list throws here even though equals tolerates nulls.
        int hashCode = this.name.hashCode() * 31;
        List x = this.items;
        return x.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        String str = this.name;
        List x = this.items;
        String str2 = "Row(name=" + str + ", items=" + x + ")";
        return str2;
    }

}
