// createPropertyInfo is internal to the library; the compiler plugin calls it the same way.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb

import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/**
 * Schema property of a model class. The models use neither public names, backlinks nor
 * full-text indexes, so those arguments of [createPropertyInfo] are fixed here.
 */
object PropertyBuilder {

    @Suppress("UNCHECKED_CAST")
    fun create(
        name: String,
        type: PropertyType,
        collectionType: CollectionType,
        linkTarget: KClass<*>?,
        isNullable: Boolean,
        isPrimaryKey: Boolean,
        isIndexed: Boolean,
    ): PropertyInfo = createPropertyInfo(
        name,
        "",
        type,
        collectionType,
        linkTarget as KClass<TypedRealmObject>?,
        "",
        isNullable,
        isPrimaryKey,
        isIndexed,
        false,
    )
}
