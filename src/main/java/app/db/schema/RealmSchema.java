/*
 * Loads the whole schema of an open Realm. It asks the native library for the class count and
 * class keys, builds a ClassInfo for each class, and indexes the results by name and by ClassKey.
 * Each class is paired with the single companion whose class name matches, which gives ClassInfo
 * its mappers. findClass and requireClass then answer name lookups from the finished maps.
 */
package app.db.schema;

import app.movie.Checks;

import collections.CollectionUtils;

import core.Pair;

import io.realm.kotlin.internal.interop.ClassKey;
import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.a_2;
import io.realm.kotlin.internal.interop.o0_2;
import io.realm.kotlin.internal.interop.realmcJNI;
import io.realm.kotlin.internal.interop.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import maps.MapUtils;

import queries.RealmQueries;

import realm.RealmObjectCompanion;

public final class RealmSchema {
    public final NativePointer dbPointer;
    public final Map classesByKey;
    public final Map classesByName;

    public RealmSchema(NativePointer dbPointer, Collection companions) {
        Checks.checkNotNullParameter(dbPointer, "dbPointer");
        Checks.checkNotNullParameter(companions, "companions");
        this.dbPointer = dbPointer;
        long pointer = ((LongPointerWrapper) dbPointer).getPtr$cinterop_release();
        // reading o0_2.a makes sure o0_2 is initialised before the native calls
        int interopMarker = o0_2.a;
        long classCount = realmcJNI.realm_get_num_classes(pointer);
        // The count is narrowed to int to size the key array.
        int size = (int) classCount;
        long[] keys = new long[size];

        long[] keyCountOut = {0};
        realmcJNI.realm_get_class_keys(((LongPointerWrapper) dbPointer).getPtr$cinterop_release(), keys, classCount, keyCountOut);
        long keyCount = keyCountOut[0];
        // If the native call fills a different number of keys than it announced, construction
        // stops; for example 5 expected and 4 returned gives "got 4, expected 5".
        if (classCount != keyCount) {
            throw new IllegalStateException(("Invalid schema: Insufficient keys; got " + keyCount + ", expected " + classCount).toString());
        }
        ArrayList classKeys = new ArrayList(size);
        for (long key : keys) {
            classKeys.add(new ClassKey(key));
        }
        Iterable<ClassKey> iterable = classKeys;
        ArrayList namedClasses = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (ClassKey classKey : iterable) {
            // Each key goes through x_2.g. The returned schema.a is matched against companions,
            // and schema.e becomes the ClassInfo's key.
            a_2 schema = x_2.g(this.dbPointer, classKey.a);
            String name = schema.a;

            // a companion is used only when exactly one matches the class name
            Iterator it = ((Iterable) companions).iterator();
            RealmObjectCompanion match = null;
            boolean found = false;
            boolean duplicate = false;
            while (it.hasNext()) {
                Object next = it.next();
                if (Checks.areEqual(((RealmObjectCompanion) next).getClassName(), name)) {
                    if (found) {
                        duplicate = true;
                        break;
                    }
                    match = (RealmObjectCompanion) next;
                    found = true;
                }
            }
            // Example: two companions both named "Movie" leave that class with a null companion,
            // as does no match at all. ClassInfo then has no class ref and no mappers for its
            // properties.
            RealmObjectCompanion companionVar = found && !duplicate ? match : null;
            namedClasses.add(new Pair(name, new ClassInfo(this.dbPointer, name, schema.e, companionVar)));
        }
        this.classesByName = MapUtils.toMap(namedClasses);
        // classesByKey is derived from classesByName rather than from the raw keys, so both maps
        // hold the same ClassInfo objects.
        ArrayList keyedClasses = new ArrayList(this.classesByName.size());
        for (Object entry : this.classesByName.entrySet()) {
            ClassInfo classInfoVar = (ClassInfo) ((Map.Entry) entry).getValue();
            keyedClasses.add(new Pair(new ClassKey(classInfoVar.classKey), classInfoVar));
        }
        this.classesByKey = MapUtils.toMap(keyedClasses);
    }

    public final ClassInfo findClass(String className) {
        Checks.checkNotNullParameter(className, "className");
        // Returns null for an unknown name; requireClass turns that null into an
        // IllegalArgumentException.
        return (ClassInfo) this.classesByName.get(className);
    }

    public final ClassInfo requireClass(String className) {
        Checks.checkNotNullParameter(className, "className");
        ClassInfo classInfo = findClass(className);
        if (classInfo != null) {
            return classInfo;
        }
        throw new IllegalArgumentException(RealmQueries.stringPlus("Schema does not contain a class named '", className, '\''));
    }
}
