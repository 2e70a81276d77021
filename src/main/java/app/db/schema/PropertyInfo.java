/*
 * Immutable view of one property's schema entry. It copies the name, key, types, link target and
 * the nullable, primary key and indexed flags out of an r_2, and pairs them with an optional
 * PropertyMapper.
 */
package app.db.schema;

import app.movie.Checks;

import io.realm.kotlin.internal.interop.CollectionType;
import io.realm.kotlin.internal.interop.PropertyType;
import io.realm.kotlin.internal.interop.r_2;

import reflect.PropertyMapper;

public final class PropertyInfo {
    public final CollectionType collectionType;
    public final String linkTarget;
    public final PropertyMapper mapping;
    public final long key;
    public final String name;
    public final boolean primaryKey;
    public final boolean indexed;
    public final boolean nullable;
    public final PropertyType type;

    public PropertyInfo(r_2 propertyInfo, PropertyMapper mapping) {
        Checks.checkNotNullParameter(propertyInfo, "propertyInfo");
        // mapping is null when the owning ClassInfo had no companion, or found no mapper under
        // this property's name.
        this.mapping = mapping;
        this.name = propertyInfo.a;
        this.key = propertyInfo.g;
        this.collectionType = propertyInfo.d;
        this.type = propertyInfo.c;
        this.nullable = propertyInfo.i;
        this.primaryKey = propertyInfo.j;
        this.linkTarget = propertyInfo.e;
        this.indexed = propertyInfo.m;
    }
}
