/*
 * Immutable value holding one search hit: a numeric id plus title, original title and release date
 * strings, none of which may be null. equals, hashCode and toString all cover all four fields. As
 * a result, two results with equal fields count as the same entry in sets and maps.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResult {

    public final int resultId;
    public final String title;
    public final String originalTitle;
    public final String releaseDate;

    public SearchResult(int resultId, String title, String original_title, String release_date) {
        // Each string argument is checked first; a null one throws, naming the parameter, before
        // any field is set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(original_title, "original_title");
        Intrinsics.checkNotNullParameter(release_date, "release_date");
        this.resultId = resultId;
        this.title = title;
        this.originalTitle = original_title;
        this.releaseDate = release_date;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with factor 31, letting int overflow wrap: ((id*31 +
        // h(title))*31 + h(originalTitle))*31 + h(releaseDate). For id 1 and "a" in all three
        // strings (hash 97), this gives 31, then 3968, then 126015, then 126112.
        int hashCode = this.resultId * 31;
        String str = this.title;
        int hashStringWithSeed = (str.hashCode() + hashCode) * 31;
        String str2 = this.originalTitle;
        return this.releaseDate.hashCode() +
                (str2.hashCode() + hashStringWithSeed) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult)) {
            return false;
        }
        SearchResult searchResult = (SearchResult) obj;
        return this.resultId == searchResult.resultId
                && Intrinsics.areEqual(this.title, searchResult.title)
                && Intrinsics.areEqual(this.originalTitle, searchResult.originalTitle)
                && Intrinsics.areEqual(this.releaseDate, searchResult.releaseDate);
    }

    @Override
    public final String toString() {
        // Prints the last two fields under the snake_case keys original_title and release_date
        // rather than the field names.
        int i = this.resultId;
        String name = this.title;
        String originalName = this.originalTitle;
        String resultt = this.releaseDate;
        StringBuilder m = new StringBuilder("SearchResult(id=");

        m.append(i);
        m.append(", title=");
        m.append(name);
        m.append(", original_title=");
        m.append(originalName);
        m.append(", release_date=");
        m.append(resultt);
        m.append(")");

        String result = m.toString();
        return result;
    }

}
