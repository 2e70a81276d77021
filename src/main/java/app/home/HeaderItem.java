/*
 * Immutable value for one header chip: an optional icon resource, outline and fill colours, and a
 * label. equals compares the icon and name with null-safe checks and the colours by value.
 * hashCode mixes the same four fields, so equal items hash alike.
 */
package app.home;

public final class HeaderItem {
    public final Integer icon;
    public final int outlineColor;
    public final int fillColor;
    public final String name;

    public HeaderItem(Integer icon, int outlineColor, int fillColor, String name) {
        this.icon = icon;
        this.outlineColor = outlineColor;
        this.fillColor = fillColor;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) other;
        return app.movie.Checks.areEqual(this.icon, headerItem.icon) && this.outlineColor == headerItem.outlineColor && this.fillColor == headerItem.fillColor && app.movie.Checks.areEqual(this.name, headerItem.name);
    }

    @Override
    public final int hashCode() {
        Integer num = this.icon;
        // Nulls count as 0. For example, icon null, outline 1, fill 2 and name null give
        // ((0*31+1)*31+2)*31 = 1023.
        int hash = (((num == null ? 0 : num.hashCode()) * 31 + this.outlineColor) * 31 + this.fillColor) * 31;
        String str = this.name;
        return hash + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HeaderItem(icon=" + this.icon + ", outlineColor=" + this.outlineColor + ", fillColor=" + this.fillColor + ", name=" + this.name + ")";
    }
}
