/*
 * Immutable description of one home section: its layout, title, an optional list of items and a
 * flow of paging data. Equality, hash and text cover all four fields, so two sections are equal
 * only when layout, title, items and flow all match.
 */
package app.home.ui;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import app.movie.Checks;

public final class SectionData {
    public final LayoutType layout;
    public final String title;
    public final List items;
    public final Flow pagingData;

    public SectionData(LayoutType layoutType, String str, List list, Flow flow) {
        // layout, title and pagingData are checked for null; items alone is left unchecked and may
        // be null.
        Checks.checkNotNullParameter(layoutType, "layout");
        Checks.checkNotNullParameter(str, "title");
        Checks.checkNotNullParameter(flow, "pagingData");
        this.layout = layoutType;
        this.title = str;
        this.items = list;
        this.pagingData = flow;
    }

    public final int hashCode() {
        // Objects.hash combines the same four fields that equals compares, so equal sections hash
        // alike, and it accepts a null items list.
        return java.util.Objects.hash(this.layout, this.title, this.items, this.pagingData);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionData)) {
            return false;
        }
        SectionData sectionData = (SectionData) obj;
        // layout is compared by reference, which suffices for enum constants; the other three
        // fields go through Checks.areEqual.
        if (this.layout != sectionData.layout || !Checks.areEqual(this.title, sectionData.title) || !Checks.areEqual(this.items, sectionData.items) || !Checks.areEqual(this.pagingData, sectionData.pagingData)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        LayoutType layoutType = this.layout;
        String str = this.title;
        List list = this.items;
        Flow flow = this.pagingData;
        // The text starts with "Data(" rather than the class name.
        StringBuilder sb2 = new StringBuilder("Data(layout=");
        sb2.append(layoutType);
        sb2.append(", title=");
        sb2.append(str);
        sb2.append(", items=");
        sb2.append(list);
        sb2.append(", pagingData=");
        sb2.append(flow);
        sb2.append(")");
        return sb2.toString();
    }
}
