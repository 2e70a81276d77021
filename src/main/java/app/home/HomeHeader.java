/*
 * Immutable value describing the home screen header: background and logo strings, title and
 * subtitle text, and a list of items. equals compares all five fields with null-safe checks.
 * hashCode folds them in the order background, logo, title, subtitle, items, multiplying by 31
 * between steps.
 */
package app.home;

import java.util.List;

public final class HomeHeader {
    public final String background;
    public final String logo;
    public final List items;
    public final String subtitle;
    public final String title;

    /**
     * Argument order is background, logo, title, subtitle, items, which is not the order the
     * fields are declared in.
     */
    public HomeHeader(String background, String logo, String str, String str2, List items) {
        this.background = background;
        this.logo = logo;
        this.title = str;
        this.subtitle = str2;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeHeader)) {
            return false;
        }
        HomeHeader homeHeader = (HomeHeader) other;
        return app.movie.Checks.areEqual(this.background, homeHeader.background) && app.movie.Checks.areEqual(this.logo, homeHeader.logo) && app.movie.Checks.areEqual(this.title, homeHeader.title) && app.movie.Checks.areEqual(this.subtitle, homeHeader.subtitle) && app.movie.Checks.areEqual(this.items, homeHeader.items);
    }

    @Override
    public final int hashCode() {
        String str = this.background;
        int subtitleHash = 0;
        int backgroundHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.logo;
        int logoHash = (backgroundHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.title;
        int titleHash = (logoHash + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.subtitle;
        if (str4 != null) {
            subtitleHash = str4.hashCode();
        }
        // items is hashed without a null check, so it must be non-null; the four strings count as
        // 0 when null. With every string null and an empty list, each step stays 0 and the result
        // is the empty list's hash, 1.
        return this.items.hashCode() + ((titleHash + subtitleHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeHeader(background=");
        builder.append(this.background);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(')');
        return builder.toString();
    }
}
