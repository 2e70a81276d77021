/*
 * Holds a category's numeric id and display name as an immutable value, with equals and hashCode
 * built from both fields in the same order and either field allowed to be null.
 */
package app.model;

import app.movie.Checks;

public final class Category {
    public final Long categoryId;
    public final String categoryName;

    public Category(Long categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public final String toString() {
        return "XtreamCategory(category_id=" + this.categoryId + ", category_name=" + this.categoryName + ")";
    }

    @Override
    public final int hashCode() {
        // A null field adds 0 before the fold by 31. For example, id 5L with a null name gives 5 *
        // 31 + 0 = 155.
        int result = this.categoryId == null ? 0 : this.categoryId.hashCode();
        result = result * 31 + (this.categoryName == null ? 0 : this.categoryName.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Category)) {
            return false;
        } else {
            Category that = (Category) other;
            if (!Checks.areEqual(this.categoryId, that.categoryId)) {
                return false;
            } else {
                return Checks.areEqual(this.categoryName, that.categoryName);
            }
        }
    }
}
