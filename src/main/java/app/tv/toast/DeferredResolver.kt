/*
 * Packs four unrelated zero-argument bodies into one callable, picked by kind: 0 builds a TvToast,
 * 1 resolves a type argument, 2 builds an array of h results, and any other kind sends CANCEL for
 * index through connection.U and drops index from connection.W.
 */
package app.tv.toast

import com.zalsavia.ipflix.R
import fr.selleren.atv.app.TvActivity
import ki.g_2
import ki.n_2
import mi.a0_2
import rf.m1_2
import vh.j_2
import ye.i_2
import yi.c_2
import yi.s
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

// Several lambda bodies share this class; kind selects which one runs.
class DeferredResolver(private val target: Any, private val index: Int, private val value: Any, private val kind: Int) : () -> Any? {
    /**
     * Kind 0: the string becomes the toast text, and the activity supplies the information title.
     */
    constructor(activity: TvActivity, value: String, index: Int) : this(activity, index, value, 0)
    /**
     * Kind 2: index is the array length; kinds 1 and 3 use only the primary constructor.
     */
    constructor(index: Int, value: String, target: a0_2) : this(target, index, value, 2)
    override fun invoke(): Any? = when (kind) {
        0 -> TvToast(index, (target as TvActivity).getString(R.string.information), value as String)
        1 -> {
            val owner = target as m1_2
            val typeObtained = owner.m()
            // A plain class yields its component type if it is an array, otherwise Any.
            if (typeObtained is Class<*>) if (typeObtained.isArray) typeObtained.componentType else Any::class.java
            else if (typeObtained is GenericArrayType) {
                // A generic array has a single argument, so only index 0 is accepted.
                if (index != 0) throw i_2("Array type has been queried for a non-0th argument: $owner", 2)
                typeObtained.genericComponentType
            }
            else {
                if (typeObtained !is ParameterizedType) throw i_2("Non-generic type has been queried for arguments: $owner", 2)
                // value must be a Lazy holding the list of type arguments, so an index past its
                // end fails.
                val typeArgument = ((value as Lazy<*>).value as List<*>)[index] as Type
                if (typeArgument is WildcardType) {
                    // A wildcard resolves to its lower bound if it has one, else its first upper
                    // bound: ? super Int gives Int, and ? extends Number gives Number.
                    typeArgument.lowerBounds.firstOrNull() ?: typeArgument.upperBounds.first()
                } else {
                    typeArgument
                }
            }
        }
        // Element i is named value plus a dot plus target.e[i], so e needs at least index entries.
        2 -> Array(index) { identifier ->
            mh.c_2.h(value as String + '.' + (target as a0_2).e[identifier], n_2.d, emptyArray<g_2>(), j_2.y)
        }
        else -> {
            val connection = target as s
            // If sending CANCEL throws IOException, the removal is skipped, W keeps index, and the
            // call still returns Unit.
            try {
                connection.U.m(index, c_2.CANCEL)
                synchronized(connection) { connection.W.remove(index) }
            } catch (e: IOException) {
                // ignored
            }
            Unit
        }
    }
}
