/*
 * Immutable catalog category implementing Group, identified by id, name, number and content type,
 * with an optional visibility and favorite status. copy rebuilds a category with only its
 * visibility replaced. equals, hashCode and toString cover all six fields.
 */
package app.movie;


public final class Category implements Group {
    public final Identifier identifier;

    public final String name;

    public final int num;

    public final ContentType type;

    public final Visibility visibility;

    public final FavoriteStatus favoriteStatus;

    /**
     * id, name and type are checked with Checks.checkNotNull. num is a primitive. visibility and
     * favoriteStatus are stored as given and may be null.
     */
    public Category(final Identifier id, final String name, final int num, final ContentType type, final Visibility visibility, final FavoriteStatus favoriteStatus) {
        Checks.checkNotNull(id, "id");
        Checks.checkNotNull(name, "name");
        Checks.checkNotNull(type, "type");
        this.identifier = id;
        this.name = name;
        this.num = num;
        this.type = type;
        this.visibility = visibility;
        this.favoriteStatus = favoriteStatus;
    }

    @Override public int hashCode() {
        int _hash = 0;
        _hash = _hash * 31 + this.identifier.hashCode();
        // Folds name and num in one step: (name + h*31)*31 + num is the same as h = h*31 + name
        // followed by h = h*31 + num.
        _hash = (this.name.hashCode() + _hash * 31) * 31 + this.num;
        _hash = _hash * 31 + this.type.hashCode();
        // Within hashCode, visibility and favoriteStatus are the only fields allowed to be null; a
        // null value adds 0.
        _hash = _hash * 31 + (this.visibility == null ? 0 : this.visibility.hashCode());
        _hash = _hash * 31 + (this.favoriteStatus == null ? 0 : this.favoriteStatus.hashCode());
        return _hash;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Category)) return false;
        final Category _0 = (Category) _other;
        if (!Checks.equal(this.identifier, _0.identifier)) return false;
        if (!Checks.equal(this.name, _0.name)) return false;
        if (this.num != _0.num) return false;
        // ContentType is an enum, so comparing by identity matches comparing by value.
        if (this.type != _0.type) return false;
        if (!Checks.equal(this.visibility, _0.visibility)) return false;
        if (!Checks.equal(this.favoriteStatus, _0.favoriteStatus)) return false;
        return true;
    }

    @Override public String toString() {
        return "Category(id=" + this.identifier + ", name=" + this.name + ", num=" + this.num + ", type=" + this.type + ", visibility=" + this.visibility + ", favoriteStatus=" + this.favoriteStatus + ")";
    }

    /**
     * Returns a new Category with every field taken from original except visibility, which comes
     * from the argument and may be null. The required fields are checked again before
     * construction.
     */
    public static Category copy(final Category original, final Visibility visibility) {
        final Identifier id = original.identifier;
        final String name = original.name;
        final int num = original.num;
        final ContentType type = original.type;
        final FavoriteStatus favoriteStatus = original.favoriteStatus;
        Checks.checkNotNull(id, "id");
        Checks.checkNotNull(name, "name");
        Checks.checkNotNull(type, "type");
        return new Category(id, name, num, type, visibility, favoriteStatus);
    }
}
