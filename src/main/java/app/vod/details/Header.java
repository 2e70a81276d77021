/*
 * Row item for a details header made of provider name, name, optional logo and synopsis, and lists
 * of actions and info, compared, hashed and printed by all six fields. The constructor null-checks
 * provider name, name and both lists; logo and synopsis may be null.
 */
package app.vod.details;

import app.movie.Checks;
import java.util.List;

public final class Header implements RowItem {

    public final String providerName;
    public final String name;
    public final String logo;
    public final String synopsis;
    public final List actions;
    public final List info;

    public Header(String str, String str2, String str3, String str4, List list, List list2) {
        Checks.checkNotNullParameter(str, "providerName");
        Checks.checkNotNullParameter(str2, "name");
        Checks.checkNotNullParameter(list, "actions");
        Checks.checkNotNullParameter(list2, "info");
        this.providerName = str;
        this.name = str2;
        this.logo = str3;
        this.synopsis = str4;
        this.actions = list;
        this.info = list2;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31; hashes 1 and 2 for provider and
        // name, null logo and synopsis, and 3 and 4 for the lists give
        // ((((1*31+2)*31+0)*31+0)*31+3)*31+4 = 30476290.
        int hashStringWithSeed = (this.name.hashCode() + this.providerName.hashCode() * 31) * 31;
        String str = this.logo;
        int i = 0;
        // A null logo adds 0 rather than calling hashCode.
        int hashCode = (hashStringWithSeed + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.synopsis;
        // i stays 0 for a null synopsis, matching the logo rule.
        if (str2 != null) {
            i = str2.hashCode();
        }
        return this.info.hashCode() + (this.actions.hashCode() + (hashCode + i) * 31) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Header)) {
            return false;
        }
        Header header = (Header) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Checks.areEqual(this.providerName, header.providerName)) {
            return false;
        }
        if (!Checks.areEqual(this.name, header.name)) {
            return false;
        }
        if (!Checks.areEqual(this.logo, header.logo)) {
            return false;
        }
        if (!Checks.areEqual(this.synopsis, header.synopsis)) {
            return false;
        }
        if (!Checks.areEqual(this.actions, header.actions)) {
            return false;
        }
        if (!Checks.areEqual(this.info, header.info)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Header(providerName=" + this.providerName + ", name=" + this.name + ", logo=" + this.logo + ", synopsis=" + this.synopsis + ", actions=" + this.actions + ", info=" + this.info + ')';
    }
}
