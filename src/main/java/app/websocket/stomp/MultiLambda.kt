/*
 * Bundles many small zero-argument actions into one callable object. The integer kind picks a
 * branch, and first and second hold that branch's inputs, cast to whatever types the branch
 * expects. The branches cover native Realm configuration, member lookup by JVM signature, type
 * argument projections, annotation text, descriptor construction, element name tables and HTTP/2
 * listener callbacks. Any kind without its own branch, including 10 and 21, falls through to the
 * final else. A kind paired with inputs of the wrong types fails with a ClassCastException at the
 * first cast.
 */
package app.websocket.stomp

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realmcJNI
import java.io.IOException
import mh.e1_2
import mh.r1_2
import mh.s1_2
import qg.q0_2
import rf.l1_2
import rf.m1_2
import rf.x1_2
import app.tv.toast.p0_2
import yh.x0_2

/** A function without arguments whose work is chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class MultiLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Lets callers pass the name before the kind; the name is stored as first, which is where the
     * string-reading branches such as 0, 3, 22 and 23 look for it.
     */
    constructor(name: String, kind: Int, second: Any?) : this(kind, name, second)

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> hj.j_2(first as String, second as Function1<Any?, Unit>)

            1 -> xa.f_2.Q0(x0_2.a, first as cf.i_2, gd.h_2(second as sd.g_2, null), 2).b

            2 -> {
                val configuration = first as ie.l1_2
                // Reading the field initialises the interop class before the native call.
                io.realm.kotlin.internal.interop.o0_2.a
                // The new native config handle is wrapped so configuration.i can act on it; the
                // pointer that call returns is combined with the owner's d to give the pointer
                // stored in the resulting ie.p0_2.
                val wrapper = LongPointerWrapper<Nothing>(realmcJNI.realm_config_new())
                val pointer = configuration.i.invoke(wrapper) as NativePointer<*>
                val owner = second as ie.o0_2
                val configPointer =
                    io.realm.kotlin.internal.interop.x_2.l(pointer, owner.d).a as NativePointer<*>
                ie.p0_2(owner, configPointer)
            }

            3 -> {
                val function = second as rf.f0_2
                val container = function.g
                val name = first as String
                val signature = function.r
                val members: Iterable<*> =
                    if (name == "<init>") container.o().toList() else container.p(vg.g_2.f(name))
                val matching = ArrayList<Any?>()
                for (member in members) {
                    if (x1_2.c(member as xf.w_2).a() == signature) {
                        matching.add(member)
                    }
                }
                // No match and several matches both fail. The error lists every candidate one per
                // line, or says no members found when there are none, so an ambiguous signature is
                // reported rather than resolved to an arbitrary member.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = gd.a_2.R as (Any?) -> CharSequence)
                    throw ye.i_2(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            (if (allMembers.isEmpty()) " no members found" else "\n" + allMembers),
                        2
                    )
                }
                matching.single() as xf.w_2
            }

            4 -> {
                val type = first as m1_2
                val arguments = type.a.y0()
                if (arguments.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    // The parameterized type's arguments are built only if some argument asks for
                    // its Java type; PUBLICATION mode lets concurrent callers compute it more than
                    // once while keeping a single published value.
                    val parameterizedTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, l1_2(type, 0))
                    val computeJavaType = second as Function0<*>?
                    arguments.mapIndexed { index, projection ->
                        val typeProjection = projection as e1_2
                        // When c() is true, the shared value of.a0_2.c stands in for the whole
                        // argument, and neither its type nor its variance is read.
                        if (typeProjection.c()) {
                            of.a0_2.c
                        } else {
                            val argumentType: mh.a0_2 = typeProjection.type
                            val javaType =
                                if (computeJavaType == null) null else ua.t_2(type, index, parameterizedTypeArguments, 1)
                            val argument = m1_2(argumentType, javaType)
                            // A Java type is attached only when a supplier was passed as second.
                            // Invariant arguments go through p0_2.v, while in and out variance
                            // wrap the argument with the matching b0_2 value.
                            when (typeProjection.b()) {
                                s1_2.INVARIANT -> p0_2.v(argument)
                                s1_2.IN_VARIANCE -> of.a0_2(of.b0_2.IN, argument)
                                s1_2.OUT_VARIANCE -> of.a0_2(of.b0_2.OUT, argument)
                            }
                        }
                    }
                }
            }

            5 -> {
                val annotationClass = first as Class<*>
                val values = second as Map<*, *>
                // For an annotation class with canonical name a.B and values {x=1}, the result is
                // @a.B followed by the entries in parentheses, each formatted by gd.a_2.W and
                // separated by a comma and a space. An empty map still produces the parentheses,
                // as in @a.B().
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(
                        this,
                        ", ",
                        "(",
                        ")",
                        transform = gd.a_2.W as (Map.Entry<*, *>) -> CharSequence
                    )
                }
            }

            6 -> {
                val factory = first as wf.f_2
                val moduleDescriptor = factory.a
                val containingDeclaration = factory.b.invoke(moduleDescriptor) as xf.m_2
                val storageManager = second as lh.t_2
                // Builds an abstract interface descriptor named wf.f_2.g inside the declaration
                // that factory.b returns for the module, with the module's j().f() as its only
                // supertype.
                val classDescriptor = ag.n_2(
                    containingDeclaration,
                    wf.f_2.g,
                    xf.b0_2.ABSTRACT,
                    xf.h_2.INTERFACE,
                    listOf(moduleDescriptor.j().f()),
                    storageManager
                )
                // The member scope takes the descriptor itself as an argument, so it can only be
                // attached after construction.
                classDescriptor.y0(wf.a_2(storageManager, classDescriptor), emptySet<Any?>(), null)
                classDescriptor
            }

            7 -> {
                val builtIns = first as wf.k_2
                val builtInsModule = builtIns.l()
                wf.r_2(builtInsModule, second as lh.t_2, ub.f_2(builtIns, 23))
            }

            8 -> {
                val customizer = first as wf.r_2
                val module = customizer.b().a
                com.bumptech.glide.e_2.b0(module, wf.f_2.h, q2.q_2(second as lh.t_2, customizer.b().a)).i()
            }

            9 -> {
                val descriptor = first as jg.i_2
                val javaClass = second as xf.g_2
                val context = descriptor.G
                val components = context.a as ig.a_2
                // The parent's components are copied field by field into a new ig.a_2, which gives
                // the child context its own container holding the same references; the argument
                // order must match that constructor's parameters.
                val copiedComponents = ig.a_2(
                    components.a,
                    components.b,
                    components.c,
                    components.d,
                    components.e,
                    components.f,
                    components.h,
                    components.i,
                    components.j,
                    components.k,
                    components.l,
                    components.m,
                    components.n,
                    components.o,
                    components.p,
                    components.q,
                    components.r,
                    components.s,
                    components.t,
                    components.u,
                    components.v,
                    components.w
                )
                val childContext = o1.q_2(copiedComponents, context.b as ig.g_2, context.c as Lazy<*>)
                jg.i_2(childContext, descriptor.l_3(), descriptor.y, javaClass)
            }

            11 -> (first as o1.q_2).a().j().j((second as gg.b_2).a).i()

            12 -> {
                // Kinds 12 and 13 both call q.b with the fg.a0_2 held lazily in context.d, so the
                // first call computes it. Kind 12 passes a declaration's annotations, while kind
                // 13 passes a yf.h_2 directly.
                val context = first as o1.q_2
                (context.a as ig.a_2).q.b(
                    (context.d as Lazy<*>).value as fg.a0_2,
                    (second as xf.i_2).annotations
                )
            }

            13 -> {
                val context = first as o1.q_2
                (context.a as ig.a_2).q.b(
                    (context.d as Lazy<*>).value as fg.a0_2,
                    second as yf.h_2
                )
            }

            14 -> jg.r_2((first as ig.d_2).a, second as dg.a0_2)

            15 -> {
                val finder = ((first as o1.q_2).a as ig.a_2).b
                val packageFqName = (second as jg.w_2).o.e
                null
            }

            16 -> {
                val container = (first as ih.k0_2).a
                (container.a as ih.o_2).e.g(second as q0_2, container.b as sg.f_2)
            }

            17 -> {
                val descriptor = first as kh.k_2
                (descriptor.H.a as ih.o_2).e.h(descriptor.S, second as qg.t_2).toList()
            }

            18 -> {
                first as mh.g_2
                (second as mh.k_2).m()
                nh.j_2.a
                throw NullPointerException()
            }

            19 -> (first as nh.i_2).a((second as mh.c0_2).c.invoke() as ph.f_2)

            20 -> {
                // A null supertype list is treated as empty, and each supertype is refined with
                // the same refiner.
                val supertypes = ((first as nh.l_2).e.value as List<*>?) ?: emptyList<Any?>()
                val refiner = second as nh.i_2
                supertypes.map { (it as r1_2).F0(refiner) }
            }

            22 -> {
                val serializer = second as mi.b0_2
                (serializer.d as ki.g_2?) ?: run {
                    val values = serializer.c as Array<Enum<*>>
                    val descriptor = mi.a0_2(first as String, values.size)
                    for (value in values) {
                        descriptor.b(value.name, false)
                    }
                    descriptor
                }
            }

            23 -> mh.c_2.h(first as String, ki.n_2.d, arrayOf<ki.g_2>(), dg.o_2(second as mi.b0_2, 26))

            24 -> {
                val descriptor = first as ki.g_2
                val json = second as ni.a_2
                val namesToIndex = LinkedHashMap<String, Int>()
                cf.f_2.M0(descriptor, json)
                val elementsCount = descriptor.i()
                for (index in 0 until elementsCount) {
                    // An element whose annotations contain no ni.p_2, or more than one, gets null
                    // here, and its names are skipped.
                    val jsonNames = descriptor.k(index).filterIsInstance<ni.p_2>().singleOrNull()
                    val names = jsonNames?.names
                    if (names != null) {
                        for (name in names) {
                            // Any repeated name throws, even one repeated within the same element.
                            // For example, names a and b on element 0 and b on element 1 fail at
                            // the second b, and the message names both properties.
                            if (namesToIndex.containsKey(name)) {
                                throw ji.h_2(
                                    "The suggested name '$name' for property ${descriptor.j(index)} is already one of the names for property ${
                                        descriptor.j(namesToIndex.getValue(name))
                                    } in $descriptor",
                                    1
                                )
                            }
                            namesToIndex[name] = index
                        }
                    }
                }
                // When no element has alternative names, the shared empty map is returned instead
                // of the empty LinkedHashMap.
                if (namesToIndex.isEmpty()) emptyMap<String, Int>() else namesToIndex
            }

            25 -> {
                val descriptor = first as ki.g_2
                val elementsCount = descriptor.i()
                val names = arrayOfNulls<String>(elementsCount)
                if (elementsCount > 0) {
                    descriptor.j(0)
                    a0.d0_2.u(second)
                    throw NullPointerException()
                }
                names
            }

            26 -> {
                val connection = first as yi.s
                connection.b.a(connection, (second as kotlin.jvm.internal.x_2).a as yi.d0_2)
                Unit
            }

            27 -> {
                // An IOException from the listener does not propagate. It is logged at level 4
                // with the connection's d in the message, the stream is then closed with
                // PROTOCOL_ERROR, and any failure during that close is dropped.
                try {
                    (first as yi.s).b.b(second as yi.z_2)
                } catch (e: IOException) {
                    zi.l_2.a
                    zi.l_2.i(4, "Http2Connection.Listener failure for " + (first as yi.s).d, e)
                    val stream = second as yi.z_2
                    try {
                        stream.c(yi.c_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }

            else -> {
                // A single scope is built from first and hj.e_2.a and passed to every callback in
                // second's b, in list order; the branch returns Unit.
                val scope = lj.r_2(first as lj.k_2, hj.e_2.a)
                for (callback in (second as lj.i_2).b) {
                    (callback as (Any?) -> Any?).invoke(scope)
                }
                Unit
            }
        }
    }
}
