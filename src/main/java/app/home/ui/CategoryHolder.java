/*
 * Wraps a Category as an ActionState value whose equality, hash and text all come from the
 * category alone, so holders of equal categories are equal.
 */
package app.home.ui;

import app.movie.Category;
import app.movie.Checks;

public final class CategoryHolder implements ActionState {
    public final Category category;

    public CategoryHolder(Category category) {
        // A null category is rejected here, which lets hashCode call category.hashCode() without a
        // null check.
        Checks.checkNotNullParameter(category, "category");
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryHolder)) {
            return false;
        }
        CategoryHolder categoryHolder = (CategoryHolder) obj;
        if (!Checks.areEqual(this.category, categoryHolder.category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryHolder(category=" + this.category + ")";
    }
}
