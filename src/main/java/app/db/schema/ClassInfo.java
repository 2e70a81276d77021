/*
 * Reads one class's property schema from the native Realm library and turns it into PropertyInfo
 * objects with lookup tables. The constructor fills a native property array and converts each
 * entry into an r_2, mapping its type and collection type codes onto enums. Each entry is then
 * paired with the companion's PropertyMapper of the same name. It also picks the primary key and
 * builds name and key indexes, which findPropertyByKey and requirePropertyByName read afterwards.
 * All state is fixed at construction.
 */
package app.db.schema;

import app.movie.Checks;

import collections.CollectionUtils;
import collections.DefaultSource;

import io.realm.kotlin.internal.interop.CollectionType;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.PropertyType;
import io.realm.kotlin.internal.interop.a_2;
import io.realm.kotlin.internal.interop.o0_2;
import io.realm.kotlin.internal.interop.r_2;
import io.realm.kotlin.internal.interop.realm_property_info_t;
import io.realm.kotlin.internal.interop.realmcJNI;
import io.realm.kotlin.internal.interop.s;
import io.realm.kotlin.internal.interop.x_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import numbers.Ranges;

import ranges.LongProgressionIterator;
import ranges.LongRange;

import realm.RealmObjectCompanion;

import reflect.PropertyMapper;
import reflect.RealmClassRef;

import runtime.FlowUtils;

public final class ClassInfo {
    public final String className;
    public final long classKey;
    public final boolean embedded;
    public final RealmClassRef mapper;
    public final LinkedHashMap propertiesByKey;
    public final LinkedHashMap propertiesByName;
    public final ArrayList properties;
    public final PropertyInfo primaryKey;

    public ClassInfo(NativePointer dbPointer, String className, long classKey, RealmObjectCompanion companion) {
        Checks.checkNotNullParameter(dbPointer, "dbPointer");
        Checks.checkNotNullParameter(className, "className");
        this.className = className;
        this.classKey = classKey;
        // Without a companion there is no class ref, and every property below also gets a null
        // mapping.
        this.mapper = companion != null ? companion.getClassRef() : null;
        // The a_2 returned by x_2.g supplies schema.e for the property query, schema.c and
        // schema.d for the buffer size, and schema.g for the embedded flag.
        a_2 schema = x_2.g(dbPointer, this.classKey);
        long schemaKey = schema.e;
        // The buffer holds schema.c plus schema.d entries; for example 3 and 2 give five slots.
        // The native call reports in countOut how many it actually filled.
        long propertyCount = schema.c + schema.d;
        // reading o0_2.a makes sure o0_2 is initialised before the native calls
        int interopMarker = o0_2.a;
        long propertyArrayPointer = realmcJNI.new_propertyArray((int) propertyCount);
        realm_property_info_t propertyArray;
        // A zero pointer from the allocation leaves propertyArray null, and the native calls then
        // get 0L as the array address.
        if (propertyArrayPointer == 0L) {
            propertyArray = null;
        } else {
            propertyArray = new realm_property_info_t(propertyArrayPointer, false);
        }
        long[] countOut = {0};
        long realmPointer = x_2.a(dbPointer);
        realmcJNI.realm_get_class_properties(realmPointer, schemaKey, propertyArray == null ? 0L : propertyArray.a, propertyArray, propertyCount, countOut);

        Iterable propertySchemas;
        long count = countOut[0];
        // A count of zero or less skips all native reads and uses DefaultSource.EMPTY. That leaves
        // properties empty, primaryKey null and both maps empty.
        if (count > 0) {
            LongRange indices = Ranges.range(count);
            propertySchemas = new ArrayList(CollectionUtils.collectionSizeOrDefault(indices, 10));
            LongProgressionIterator indexIterator = (LongProgressionIterator) indices.iterator();
            while (indexIterator.hasNext) {
                long index = indexIterator.nextLong();
                // The long index is narrowed to int, matching the int size used when the array was
                // allocated.
                long itemPointer = realmcJNI.propertyArray_getitem(propertyArray == null ? 0L : propertyArray.a, propertyArray, (int) index);
                realm_property_info_t info = new realm_property_info_t(itemPointer, true);
                String name = realmcJNI.realm_property_info_t_name_get(info.a, info);
                Checks.checkNotNullExpressionValue(name, "name");
                String publicName = realmcJNI.realm_property_info_t_public_name_get(info.a, info);
                Checks.checkNotNullExpressionValue(publicName, "public_name");
                PropertyType.Companion propertyTypeCompanion = PropertyType.Companion;
                // Native type codes are matched by a linear scan of PropertyType.values() on
                // getNativeValue. A code with no match throws IllegalStateException, so one
                // unknown property fails construction of the whole class.
                int typeValue = realmcJNI.realm_property_info_t_type_get(info.a, info);
                propertyTypeCompanion.getClass();
                PropertyType[] propertyTypes = PropertyType.values();
                int length = propertyTypes.length;
                PropertyType propertyType = null;
                for (int i = 0; i < length; i++) {
                    PropertyType candidate = propertyTypes[i];
                    if (candidate.getNativeValue() == typeValue) {
                        propertyType = candidate;
                        break;
                    }
                }
                if (propertyType == null) {
                    throw new IllegalStateException(("Unknown property type: " + typeValue).toString());
                }
                CollectionType.Companion collectionTypeCompanion = CollectionType.Companion;
                // Collection type codes go through the same scan and fail the same way.
                int collectionTypeValue = realmcJNI.realm_property_info_t_collection_type_get(info.a, info);
                collectionTypeCompanion.getClass();
                CollectionType[] collectionTypes = CollectionType.values();
                int length2 = collectionTypes.length;
                CollectionType collectionType = null;
                for (int i2 = 0; i2 < length2; i2++) {
                    CollectionType candidate = collectionTypes[i2];
                    if (candidate.getNativeValue() == collectionTypeValue) {
                        collectionType = candidate;
                        break;
                    }
                }
                if (collectionType == null) {
                    throw new IllegalStateException(("Unknown collection type: " + collectionTypeValue).toString());
                }
                // Link target and link origin name are checked as non-null, then the key and flags
                // are read into the new r_2.
                String linkTarget = realmcJNI.realm_property_info_t_link_target_get(info.a, info);
                Checks.checkNotNullExpressionValue(linkTarget, "link_target");
                String linkOriginPropertyName = realmcJNI.realm_property_info_t_link_origin_property_name_get(info.a, info);
                Checks.checkNotNullExpressionValue(linkOriginPropertyName, "link_origin_property_name");
                ((ArrayList) propertySchemas).add(new r_2(name, publicName, propertyType, collectionType, linkTarget, linkOriginPropertyName, realmcJNI.realm_property_info_t_key_get(info.a, info), realmcJNI.realm_property_info_t_flags_get(info.a, info)));
            }
        } else {
            propertySchemas = DefaultSource.EMPTY;
        }
        Iterable<r_2> iterable = propertySchemas;
        ArrayList propertyList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (r_2 propertySchema : iterable) {
            Map propertyMappers;
            PropertyMapper propertyMapper;
            // The mapper is looked up by r_2.a. It is null when there is no companion, when the
            // companion's mapper map is null, or when no entry has that name.
            if (companion != null && (propertyMappers = companion.getPropertyMappers()) != null) {
                propertyMapper = (PropertyMapper) propertyMappers.get(propertySchema.a);
            } else {
                propertyMapper = null;
            }
            propertyList.add(new PropertyInfo(propertySchema, propertyMapper));
        }
        this.properties = propertyList;
        // Only the first property flagged primaryKey is kept; if none is flagged the field stays
        // null.
        Iterator iterator = this.properties.iterator();
        PropertyInfo found = null;
        while (iterator.hasNext()) {
            PropertyInfo candidate = (PropertyInfo) iterator.next();
            if (candidate.primaryKey) {
                found = candidate;
                break;
            }
        }
        this.primaryKey = found;
        this.embedded = schema.g;
        ArrayList nameSource = this.properties;
        int nameCapacity = FlowUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(nameSource, 10));
        // Capacity is the mapCapacity of the property count, raised to at least 16. LinkedHashMap
        // keeps schema order, and a repeated name would leave the later property in the map.
        LinkedHashMap byName = new LinkedHashMap(nameCapacity >= 16 ? nameCapacity : 16);
        for (Object property : nameSource) {
            byName.put(((PropertyInfo) property).name, property);
        }
        this.propertiesByName = byName;
        ArrayList keySource = this.properties;
        int keyCapacity = FlowUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(keySource, 10));
        LinkedHashMap byKey = new LinkedHashMap(keyCapacity >= 16 ? keyCapacity : 16);
        for (Object property : keySource) {
            // Each key is wrapped in a new s. findPropertyByKey builds the same wrapper for its
            // lookup, so both sides must stay in step.
            byKey.put(new s(((PropertyInfo) property).key), property);
        }
        this.propertiesByKey = byKey;
        ArrayList mappingSource = this.properties;
        int mappingCapacity = FlowUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(mappingSource, 10));
        LinkedHashMap byMapping = new LinkedHashMap(mappingCapacity >= 16 ? mappingCapacity : 16);
        for (Object property : mappingSource) {
            byMapping.put(((PropertyInfo) property).mapping, property);
        }
    }

    public final PropertyInfo findPropertyByKey(long key) {
        // Returns null when no property has this key.
        return (PropertyInfo) this.propertiesByKey.get(new s(key));
    }

    public final PropertyInfo requirePropertyByName(String name) {
        // Unlike findPropertyByKey, a missing name throws IllegalArgumentException naming both the
        // class and the property.
        PropertyInfo mappingVar = (PropertyInfo) this.propertiesByName.get(name);
        if (mappingVar != null) {
            return mappingVar;
        }
        throw new IllegalArgumentException("Schema for type '" + this.className + "' doesn't contain a property named '" + name + "'");
    }
}
