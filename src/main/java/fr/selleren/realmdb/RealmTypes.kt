package fr.selleren.realmdb

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.BaseRealmObject

/** The reference a managed model object holds to its native row. */
typealias ObjectReference = RealmObjectReference<out BaseRealmObject>

/** A native pointer whose address the accessors read. */
typealias LongPointer = io.realm.kotlin.internal.interop.LongPointerWrapper<*>
