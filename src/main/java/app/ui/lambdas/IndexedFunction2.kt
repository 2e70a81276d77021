/*
 * Dispatches two-argument callbacks by index and keeps one preallocated instance per index in the
 * companion, so callers reuse them instead of creating new objects. The cases fall into a few
 * groups: folds over strings, counters and coroutine contexts, Context extraction from Android
 * components, a SharedPreferences lookup, serializer resolution and map encoding. The helpers
 * foldContext, encodeParams and resolveType switch on the same index to pick a variant. The
 * file-wide suppression lets the code refer to members Kotlin normally hides, such as the internal
 * CombinedContext class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import android.app.Dialog
import android.app.Fragment
import android.content.AbstractThreadedSyncAdapter
import android.content.Context
import android.content.Loader
import android.view.View

import checks.TypeChecks

import contexts.ContextHolder

import di.BindingScope

import encoding.MapEncoder

import java.util.concurrent.CancellationException

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import lookup.SerializerLookup

import modules.SerializerModules

import nullability.NullableSerializers

import ordering.Comparisons
import ordering.SortKey

import reflection.ClassReference

import serial.Serializer

import transforms.EscapedKeyTransform
import transforms.EscapedValueTransform
import transforms.KeyTransform
import transforms.ValueTransform

import typeargs.TypeArgumentLambda

/**
 * Shared [Function2] implementation: [index] selects which lambda body runs.
 * One shared instance exists per index.
 */
class IndexedFunction2(
    val index: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Indexes 0 to 25 each get one shared instance, and invoke handles 25 in its final else
     * branch.
     */
    companion object {
        @JvmField val INSTANCE_0 = IndexedFunction2(0)
        @JvmField val INSTANCE_1 = IndexedFunction2(1)
        @JvmField val INSTANCE_2 = IndexedFunction2(2)
        @JvmField val INSTANCE_3 = IndexedFunction2(3)
        @JvmField val INSTANCE_4 = IndexedFunction2(4)
        @JvmField val INSTANCE_5 = IndexedFunction2(5)
        @JvmField val INSTANCE_6 = IndexedFunction2(6)
        @JvmField val INSTANCE_7 = IndexedFunction2(7)
        @JvmField val INSTANCE_8 = IndexedFunction2(8)
        @JvmField val INSTANCE_9 = IndexedFunction2(9)
        @JvmField val INSTANCE_10 = IndexedFunction2(10)
        @JvmField val INSTANCE_11 = IndexedFunction2(11)
        @JvmField val INSTANCE_12 = IndexedFunction2(12)
        @JvmField val INSTANCE_13 = IndexedFunction2(13)
        @JvmField val INSTANCE_14 = IndexedFunction2(14)
        @JvmField val INSTANCE_15 = IndexedFunction2(15)
        @JvmField val INSTANCE_16 = IndexedFunction2(16)
        @JvmField val INSTANCE_17 = IndexedFunction2(17)
        @JvmField val INSTANCE_18 = IndexedFunction2(18)
        @JvmField val INSTANCE_19 = IndexedFunction2(19)
        @JvmField val INSTANCE_20 = IndexedFunction2(20)
        @JvmField val INSTANCE_21 = IndexedFunction2(21)
        @JvmField val INSTANCE_22 = IndexedFunction2(22)
        @JvmField val INSTANCE_23 = IndexedFunction2(23)
        @JvmField val INSTANCE_24 = IndexedFunction2(24)
        @JvmField val INSTANCE_25 = IndexedFunction2(25)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val msg = p1 as Message
                val th = p2 as Throwable?
                with(msg) {
                    if (this is UpdateMessage) {
                        // Only update messages carry a completion to fail; when no cause is given,
                        // a CancellationException is used, so the completion is always failed with
                        // some error.
                        val cause = th ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        completion.completeExceptionally(cause)
                    }
                }
                Unit
            }
            // Indexes 1 and 2 ignore both arguments and do nothing.
            1 -> {
                Unit
            }
            2 -> {
                Unit
            }
            3 -> {
                val acc = p1 as String
                val element = p2
                // Joins the elements with commas: starting from "" and folding 1 and then 2 gives
                // "1" and then "1, 2".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            4 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                foldContext(element, acc)
            }
            5 -> {
                val read1 = p1 as SortKey
                val read2 = p2 as SortKey
                // A null comparison result, meaning the keys have no order, counts as equal.
                Comparisons.compareOrNull(read1, read2) ?: 0
            }
            6 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                foldContext(element, acc)
            }
            7 -> {
                val acc = p1 as Boolean
                // Returns the accumulator unchanged and ignores the element.
                acc
            }
            8 -> {
                // Uses equals, so two distinct but equal values give true.
                p1 == p2
            }
            9 -> {
                val acc = p1 as Int
                // Counts elements by adding one per call; folding three elements from 0 gives 3.
                acc + 1
            }
            10 -> {
                p1
            }
            11 -> {
                TypeChecks.verify(p1)
                // Runs the check on the first argument only for its effect, then returns null.
                null
            }
            12 -> {
                p1
            }
            13, 14 -> {
                val clazz = p1 as ClassReference
                val types = p2 as List<*>
                resolveType(clazz, types)
            }
            // Indexes 15 to 22 take a component as the second argument and return its Context or
            // activity, or the SharedPreferences for a name.
            15 -> {
                val fragment = p2 as Fragment
                fragment.activity
            }
            16 -> {
                val dialog = p2 as Dialog
                dialog.context
            }
            17 -> {
                val view = p2 as View
                view.context
            }
            18 -> {
                val loader = p2 as Loader<*>
                loader.context
            }
            19 -> {
                val adapter = p2 as AbstractThreadedSyncAdapter
                adapter.context
            }
            20 -> {
                // Opens the private preferences file with the given name through the Context that
                // the scope provides.
                with(p1 as BindingScope) {
                    val name = p2 as String
                    (instance() as Context).getSharedPreferences(name, Context.MODE_PRIVATE)
                }
            }
            21 -> {
                // This case uses the AndroidX Fragment, while index 15 handles the platform
                // android.app.Fragment.
                val fragment = p2 as androidx.fragment.app.Fragment
                fragment.activity
            }
            22 -> {
                val holder = p2 as ContextHolder
                holder.context
            }
            23 -> {
                // Checks the second argument, and then the case always throws
                // NullPointerException, so it never returns normally.
                TypeChecks.verify(p2)
                throw NullPointerException()
            }
            24 -> {
                val map = p1 as Map<*, *>
                val isGet = p2 as Boolean
                // Index 24 and the final branch differ only in the key and value transforms that
                // encodeParams picks.
                encodeParams(map, isGet)
            }
            else -> {
                val map = p1 as Map<*, *>
                val isGet = p2 as Boolean
                encodeParams(map, isGet)
            }
        }
    }

    /**
     * Index 4 rebuilds the context by hand; every other index, including 6, uses the standard plus
     * operator.
     */
    fun foldContext(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        // Adds the element while keeping any continuation interceptor outermost
        return when (index) {
            4 -> {
                // Removing the element's key first means a newer element replaces an older one
                // with the same key instead of being added next to it.
                val minusKey = acc.minusKey(element.key)
                if (minusKey === EmptyCoroutineContext) {
                    // If nothing else is left, the element alone is the result, so folding a Job
                    // into an empty context returns that Job.
                    element
                } else {
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(minusKey, element)
                    } else {
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            // For example, a remaining name element, a new Job and an interceptor
                            // give CombinedContext(CombinedContext(name, Job), interceptor).
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            else -> acc.plus(element)
        }
    }

    fun encodeParams(map: Map<*, *>, isGet: Boolean): String {
       return when (index) {
           // Both variants pass 8 as the third argument; index 24 uses the escaping transforms and
           // every other index uses the plain ones.
           24 -> MapEncoder.encode(map, isGet, 8, EscapedKeyTransform.INSTANCE, EscapedValueTransform.INSTANCE)
           else -> MapEncoder.encode(map, isGet, 8, KeyTransform.INSTANCE, ValueTransform.INSTANCE)
       }
    }

    fun resolveType(clazz: ClassReference, types: List<*>): Serializer? {
        // Resolves serializers for all type arguments first, under an empty module; the !! throws
        // NullPointerException if the lookup returns null.
        val list = SerializerLookup.serializersFor(SerializerModules.empty, types, true)!!
        // Index 13 returns the parametrized serializer unchanged, while index 14 passes
        // TypeArgumentLambda index 4 and wraps any non-null result in a nullable serializer.
        return when (index) {
            13 -> {
                SerializerLookup.parametrizedSerializer(clazz, list, TypeArgumentLambda(3, types))
            }
            else -> {
                SerializerLookup.parametrizedSerializer(clazz, list, TypeArgumentLambda(4, types))
                    ?.let { NullableSerializers.toNullable(it) }
            }
        }
    }
}
