/*
 * Runs one of many small lazy computations, chosen by an integer kind, over a single untyped
 * payload, so one class can stand behind every zero-argument callback the program needs. invoke
 * dispatches on kind: some kinds are handled inline, and others are routed to four helpers grouped
 * by result shape (collection, type, list, name set). Each branch casts payload to the type its
 * kind expects, so pairing a kind with the wrong payload fails with a ClassCastException. The
 * largest branch walks a class loader's resources and opens each jar root by parsing the zip end
 * record and central directory.
 */
package app.classpath

import android.app.Application
import archive.EndRecord
import bindings.InstanceBinding
import builders.BuilderThunk
import builtins.BuiltinNames
import builtins.PrimitiveKind
import captured.LazySupertypes
import com.bumptech.glide.g_2
import constants.LiteralTypeConstructor
import creators.CreatorThunk
import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.PropertyMember
import descriptors.TypeParameter
import deserialization.ClassDataScope
import deserialization.ClassRules
import deserialization.DecodingComponents
import deserialized.DeserializedClass
import deserialized.DeserializedMembers
import deserialized.DeserializedParameter
import errors.ErrorKind
import errors.ErrorTypes
import files.ArchiveFileSystem
import files.FileSystems
import frames.FrameConnection
import hashing.DescriptorHashes
import impl.OverrideCollector
import impl.SimpleFunction
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import lookup.NameLookup
import members.ClassMembers
import metadata.NameResolver
import net.Connection
import org.kodein.di.android.`ModuleKt$androidCoreModule$1$1$invoke$$inlined$generic$1`
import org.kodein.type.JVMTypeToken
import overrides.OverrideChecker
import paths.PathFactory
import polymorphic.BaseSerializer
import resolve.ScopeQueries
import scopes.GivenMembersScope
import scopes.SubstitutingScope
import serial.ContextDescriptor
import serial.Descriptor
import serial.DescriptorImpl
import serial.OpenKind
import sockets.SocketTask
import startup.DiHolder
import text.EntryPredicates
import tls.CertificateSource
import types.ErasureParameter
import types.Projection
import types.SharedUtils
import types.Substitutor
import types.SupertypeSource
import types.Supertypes
import types.TypeModel
import types.TypeProjection
import types.Variance
import zip.ResourceRoots

/**
 * Both fields are fixed at construction and never change, so each call repeats the same
 * computation for the same payload. Lambda arity 0 together with Function0 lets an instance be
 * passed anywhere a no-argument function is expected.
 */
class DispatchingThunk(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 4 applies the scope's substitution to every descriptor contributed by its worker scope.
     * Any other kind (6 when reached from invoke) treats payload as a ClassDataScope and lists the
     * short names of its indexed class keys.
     */
    fun computeCollection(): Collection<*> = when (kind) {
        4 -> (payload as SubstitutingScope).let { declaration ->
            declaration.substitute(
                ScopeQueries.contributedDescriptors(
                    declaration.workerScope,
                    null,
                    3
                )
            )
        }

        else -> (payload as ClassDataScope)
            .let { c ->
                val nameResolver =
                    c
                        .classIndex
                        .byClassKey
                        .keys

                // Nested keys and keys in ClassRules.excluded are dropped before mapping, and the
                // result is a List, so repeated short names are not removed.
                nameResolver
                    .filter { key -> !key.isNested() && key !in ClassRules.excluded }
                    .map { key ->
                        key.shortName()
                    }
            }
    }

    /**
     * Kind 1 returns the projection's own type; any other kind (11 from invoke) returns the upper
     * bound of the projection's type parameter, and the cast fails if the parameter is not a
     * TypeParameter.
     */
    fun computeType(): TypeModel = when (kind) {
        1 -> (payload as TypeProjection)
            .type

        else -> SharedUtils.upperBoundOf(
            (payload as Projection).parameter as TypeParameter
        )
    }

    /**
     * Kinds 1 and 11 share computeType and kinds 4 and 6 share computeCollection. Kind 14, and any
     * kind not listed, falls through to the DI holder branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 builds a new Renderer from a locked copy of the current renderer's options,
        // leaving the original options object untouched.
        0 -> (payload as Renderer).options.let { res ->
            val original = res
            val copy = RenderOptions()
            // Copy every non-static option property into the new options, bound to the copy
            val f = RenderOptions::class.java.declaredFields
            for (fld in f) {
                val mod = fld.modifiers
                if (java.lang.reflect.Modifier.isStatic(mod)) continue
                // Needed so that get and set work on private fields.
                fld.isAccessible = true
                val oldValue = fld.get(original)
                // Only OptionProperty fields are copied; every other field keeps the value the
                // freshly constructed RenderOptions gave it.
                if (oldValue is OptionProperty<*>) {
                    fld.name.startsWith("is", false)
                    val ctorName = "get${fld.name.replaceFirstChar { it.uppercaseChar() }}"
                    kotlin.jvm.internal.r_2(RenderOptions::class, fld.name, ctorName)
                    // The copy receives a new OptionProperty carrying the old value and bound to
                    // copy, instead of sharing the original's property instance.
                    fld.set(copy, OptionProperty(oldValue.value, copy))
                }
            }
            // The two function-type markers are appended to the copy's excluded annotations before
            // locked is set, so this update happens while the copy is still unlocked.
            copy.updateExcludedAnnotations(
                copy.excludedAnnotations() +
                    listOf(
                        BuiltinNames.functionTypeMarker,
                        BuiltinNames.functionTypeParameters
                    )
            )
            copy.locked = true
            Renderer(copy)
        }
        1 -> computeType()
        2,
        3,
        9,
        13,
        18,
        21 -> computeList()

        4,
        6 -> computeCollection()

        7,
        8 -> computeNameSet()

        // Kind 5 builds a new Substitutor from the payload's current substitution.
        5 -> (payload as Substitutor)
            .substitution()
            .let {
                Substitutor.create(
                    it
                )
            }

        // Kind 10 wraps the payload's computed supertypes in a Supertypes holder.
        10 -> (payload as SupertypeSource)
            .let { type ->
                Supertypes(
                    type.computeSupertypes()
                )
            }

        11 -> computeType()
        // Kind 12 never computes a bound; it returns an error type tagged
        // CANNOT_COMPUTE_ERASED_BOUND, with the payload's string form as its detail.
        12 ->
            ErrorTypes.create(
                ErrorKind
                    .CANNOT_COMPUTE_ERASED_BOUND,
                (payload as ErasureParameter)
                    .toString()
            )

        // Kind 15 builds an open-kind descriptor named kotlinx.serialization.Polymorphic that has
        // no element descriptors, lets a BuilderThunk of kind 24 over the same serializer fill it
        // in, and then wraps it with the serializer's base class.
        15 -> (payload as BaseSerializer)
            .let { encoder ->
                SharedUtils.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenKind,
                    arrayOf<Descriptor>(),
                    BuilderThunk(encoder, 24)
                )
                    .let { desc ->
                        ContextDescriptor(
                            desc,
                            encoder.baseClass
                        )
                    }
            }

        // Kind 16 hashes the descriptor together with its own type parameters.
        16 -> (payload as DescriptorImpl)
            .let {
                DescriptorHashes
                    .hashOf(
                        it,
                        it.typeParameters
                    )
            }

        17 -> (payload as Connection)
            .source
            .value()
        19,
        20 -> {
            // Kinds 19 and 20 run only for their side effects; the branch yields Unit whatever the
            // inner call returns.
            when (kind) {
                // An IOException from writing the ping is passed to channel.fail rather than
                // thrown, so the caller of invoke never sees it.
                19 -> (payload as FrameConnection).let { channel ->
                    try {
                        channel
                            .writer
                            .ping(
                                2,
                                0,
                                false
                            )
                    } catch (e: IOException) {
                        channel.fail(
                            e
                        )
                    }
                }

                else -> (payload as SocketTask)
                    .let { c ->
                        c.channel!!.signal()
                    }
            }
            Unit
        }

        // Kind 22 calls the payload function with Unit; the cast is unchecked, so a function of
        // another type fails only when it is called.
        22 -> (payload as Function1<Unit, Any?>)
            .invoke(
                Unit
            )
        // Kind 23 creates an instance binding whose creator is a CreatorThunk of kind 0 holding
        // the Application payload.
        23 -> Application::class.java
            .let {
                c ->
                val contextType = org.kodein.type.n_2.c
                val token = org.kodein.type.p_2.d(
                    `ModuleKt$androidCoreModule$1$1$invoke$$inlined$generic$1`()
                        .a
                ) as JVMTypeToken<*>
                InstanceBinding(
                    contextType,
                    org.kodein.type.c_2(
                        token,
                        c
                    ),
                    CreatorThunk(
                        payload as Application,
                        0
                    )
                )
            }

        else -> (payload as DiHolder)
            .let { holder ->
                if (holder.container.pendingInit != null) {
                    // The container is returned only after pendingInit has been cleared; until
                    // then every call throws.
                    throw IllegalStateException(
                        "DI has not been initialized"
                    )
                }
                holder.container
            }
    }

    /**
     * Kind 21 reaches the ClassLoader branch through else, as does any other kind not matched
     * here.
     */
    fun computeList(): List<*>? = when (kind) {
        // Kind 2 gives a literal type its supertypes: always Comparable projected with in-variance
        // over the literal's type, plus Number when an integer type is possible. Example: if
        // possibleTypes contains Int, the result is [Comparable<in type>, Number]; if it contains
        // none of the four types, the list has one element.
        2 -> (payload as LiteralTypeConstructor).let { builtIns ->
            val comparable =
                builtIns
                    .builtIns()
                    .classByName("Comparable")
                    .defaultType()
            val res =
                arrayListOf(
                    g_2.x0(
                        comparable,
                        listOf(
                            Projection(
                                builtIns.type,
                                Variance.IN_VARIANCE
                            )
                        ),
                        null,
                        2
                    )
                )
            val module = builtIns.module
            val numberTypes =
                listOf(
                    module.builtIns().primitiveType(PrimitiveKind.INT),
                    module.builtIns().primitiveType(PrimitiveKind.LONG),
                    module.builtIns().primitiveType(PrimitiveKind.BYTE),
                    module.builtIns().primitiveType(PrimitiveKind.SHORT)
                )
            // Only INT, LONG, BYTE and SHORT are checked, so a literal whose possible types hold
            // no integer type gets no Number supertype.
            if (numberTypes.any { t ->
                    t in builtIns.possibleTypes
                }) {
                val notNullable =
                    builtIns
                        .builtIns()
                        .classByName("Number")
                        .defaultType()
                res.add(
                    notNullable
                )
            }
            res
        }

        // Kind 3 returns the declared functions followed by the fake overrides generated from all
        // supertypes' callables.
        3 -> (payload as GivenMembersScope).let { c ->
            val declared =
                c.declaredFunctions()
            val result =
                ArrayList<FunctionMember>(3)
            val supertypes =
                c.containingClass
                    .typeConstructor()
                    .supertypes()
            val fromSupertypes =
                ArrayList<Any?>()
            // Members from every supertype go into one list, so the same name from two supertypes
            // is grouped and handled together below.
            for (supertype in supertypes) {
                fromSupertypes.addAll(
                    ScopeQueries.contributedDescriptors(
                        supertype.memberScope(),
                        null,
                        3
                    )
                )
            }
            val functionsFromSuperTypes =
                fromSupertypes
                    .filterIsInstance<CallableMember>()
                    .groupBy { it.name }
            for ((name, fs) in functionsFromSuperTypes) {
                // Functions and non-function callables with the same name are passed separately.
                // Only functions are checked against same-named declared functions; other
                // callables get an empty current list.
                for ((isFunction, members) in fs.groupBy { it is FunctionMember }) {
                    val current =
                        if (isFunction) {
                            declared.filter { d ->
                                (d as FunctionMember).name == name
                            }
                        } else {
                            emptyList()
                        }
                    // The OverrideCollector collects the generated members into result, which is
                    // then appended after declared.
                    OverrideChecker.standard.generateOverrides(
                        name,
                        members,
                        current,
                        c.containingClass,
                        OverrideCollector(result, c)
                    )
                }
            }
            declared + g_2.x(result)
        }

        // Kind 9 loads data for the parameter's proto through the decoding components' loader,
        // resolving names with the context's NameResolver, and copies the result into a List.
        9 -> (payload as DeserializedParameter)
            .let { property ->
                (property.context
                    .components as
                        DecodingComponents)
                    .loader
                    .load(
                        property.proto,
                        (property.context
                            .nameResolver as
                                NameResolver)
                    )
                    .toList()
            }

        // Kind 13 returns null when no computation is set; otherwise it runs it and casts the
        // result to a List.
        13 -> (payload as LazySupertypes).computation?.invoke() as List<*>?

        18 -> (payload as CertificateSource)
            .certificates()
            .map { it as X509Certificate }

        else -> (payload as ClassLoader)
            .let {
                // Result pairs differ by root kind: a directory adds (system file system,
                // directory path), while a jar adds (archive file system, archive root).
                r ->
                val rval =
                    ArrayList<Pair<Any?, Any?>>()

                // Find all directory roots on the local classpath
                val localDirs =
                    r
                        .getResources(
                            ""
                        )
                // Only file: URLs count as directory roots; resources reached through any other
                // protocol are skipped here.
                for (u in localDirs.toList()) {
                    if (u.protocol.equals(
                            "file"
                        )
                    ) {
                        val f =
                            PathFactory
                                .fromFile(
                                    File(
                                        u.toURI()
                                    )
                                )
                        rval.add(
                            Pair(
                                FileSystems.SYSTEM,
                                f
                            )
                        )
                    }
                }

                // Find all jar roots on the local classpath through their manifests
                val remoteFiles =
                    r
                        .getResources(
                            "META-INF/MANIFEST.MF"
                        )
                for (u in remoteFiles.toList()) {
                    val s =
                        u.toString()
                    // Example: "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" finds "!" at index 17,
                    // and substring(4, 17) drops "jar:" to leave the URI "file:/a/b.jar".
                    if (s.startsWith(
                            "jar:file:"
                        )
                    ) {
                        val jar =
                            s.indexOf(
                                "!",
                                6
                            )
                        // A jar URL without "!" is skipped and adds no root.
                        if (jar !=
                            -1
                        ) {
                            val f =
                                PathFactory
                                    .fromFile(
                                        File(
                                            URI.create(
                                                s.substring(
                                                    4,
                                                    jar
                                                )
                                            )
                                        )
                                    )
                            val fileSystem = FileSystems.SYSTEM
                            val predicate = EntryPredicates.DEFAULT
                            // The handle is closed by use once the central directory has been
                            // read, so the ArchiveFileSystem is built only from the already loaded
                            // entry list.
                            val archive = fileSystem.openReadOnly(f).use { handle ->
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The comment length is an unsigned 16-bit value, so the search
                                // only goes back that far. Example: size 100 starts at 78 and
                                // stops at max(78-65536, 0) = 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: EndRecord
                                // Scan backwards for the end of central directory record
                                while (true) {
                                    // Each probe opens a fresh buffered source at the current
                                    // offset, and the finally closes it whether or not the
                                    // signature matched.
                                    val source = SharedUtils.buffer(handle.source(scanOffset))
                                    try {
                                        if (source.readInt() == 101010256) {
                                            // Shorts are masked with 0xffff so counts above 32767
                                            // read as unsigned rather than negative.
                                            val diskNumber = source.readShort().toInt() and 0xffff
                                            val diskWithDirectory = source.readShort().toInt() and 0xffff
                                            val entryCount = (source.readShort().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShort().toInt() and 0xffff).toLong()
                                            // Only single-disk archives are accepted: mismatched
                                            // entry counts or a nonzero disk number count as
                                            // spanned.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the four bytes between the entry counts and
                                            // the directory offset.
                                            source.skip(4L)
                                            val directoryOffset = source.readInt().toLong() and 0xffffffffL
                                            val commentLength = source.readShort().toInt() and 0xffff
                                            record = EndRecord(commentLength, entryCount, directoryOffset)
                                            // Consumes the comment; only its length is kept in the
                                            // record.
                                            source.readText(record.commentLength.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // Moves back one byte per failed probe until the stop offset
                                    // is passed.
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator right before the record replaces its counts and offset
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator reads 4+4+8+4 = 20 bytes, so it is only looked for
                                // when at least that much lies before the record; its values then
                                // replace the 16- and 32-bit fields.
                                if (zip64LocatorOffset > 0L) {
                                    SharedUtils.buffer(handle.source(zip64LocatorOffset)).use { locator ->
                                        if (locator.readInt() == 117853008) {
                                            val diskWithRecord = locator.readInt()
                                            val recordOffset = locator.readLong()
                                            // The locator's total disk count must be exactly 1,
                                            // the same single-disk rule as above.
                                            if (locator.readInt() != 1 || diskWithRecord != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SharedUtils.buffer(handle.source(recordOffset)).use { zip64 ->
                                                val signature = zip64.readInt()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + g_2.P(101075792) +
                                                            " but was " + g_2.P(signature)
                                                    )
                                                }
                                                // Skips the fields between the signature and the
                                                // disk numbers; the counts here are read as 64-bit
                                                // longs.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readInt()
                                                val diskWithDirectory = zip64.readInt()
                                                val entryCount = zip64.readLong()
                                                if (entryCount != zip64.readLong() || diskNumber != 0 || diskWithDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64.skip(8L)
                                                val directoryOffset = zip64.readLong()
                                                // The comment length from the first record is kept;
                                                // only the count and offset are replaced.
                                                record = EndRecord(record.commentLength, entryCount, directoryOffset)
                                            }
                                        }
                                    }
                                }
                                // Read the central directory entries
                                val entries = ArrayList<Any?>()
                                // Entries are read one after another from the directory start,
                                // record.entryCount times.
                                SharedUtils.buffer(handle.source(record.directoryOffset)).use { directory ->
                                    for (index in 0L until record.entryCount) {
                                        val entry = g_2.p0(directory)
                                        // An entry whose local header would lie at or after the
                                        // central directory is rejected, which stops the whole
                                        // archive from opening.
                                        if (entry.offset >= record.directoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // The default predicate decides which entries are kept;
                                        // its result is cast to Boolean, so a non-Boolean result
                                        // throws.
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                ArchiveFileSystem(f, fileSystem, g_2.n(entries))
                            }
                            rval.add(
                                Pair(
                                    archive,
                                    ResourceRoots.root
                                )
                            )
                        }
                    }
                }
                // Directory roots come before jar roots, each in the order the class loader
                // enumerated them.
                rval
            }
    }

    fun computeNameSet(): Set<*>? = when (kind) {
        // Kind 7 gathers, in a HashSet so duplicates collapse, the names of functions and
        // properties from every supertype's member scope plus the names of functions and
        // properties in the class proto.
        7 -> (payload as ClassMembers).let { receivers ->
            val owner = receivers.owner as DeserializedClass
            val properties =
                HashSet<Any?>()
            for (supertype in owner.typeConstructor.supertypes()) {
                val memberScope =
                    supertype
                        .memberScope()
                for (member in ScopeQueries.contributedDescriptors(memberScope, null, 3)) {
                    // Descriptors other than simple functions and properties, such as nested
                    // classifiers, add no names.
                    if (member !is SimpleFunction && member !is PropertyMember) {
                        continue
                    }
                    properties.add(
                        member.name
                    )
                }
            }
            val functionNames =
                owner.classProto.functionList
            // Proto members store name indexes; NameLookup resolves each through the class
            // context's NameResolver.
            functionNames.forEach { function ->
                properties.add(
                    NameLookup.nameAt(
                        owner.context.nameResolver as NameResolver,
                        function.nameIndex
                    )
                )
            }
            val propertyNames =
                owner.classProto.propertyList
            propertyNames.forEach { property ->
                properties.add(
                    NameLookup.nameAt(
                        owner.context.nameResolver as NameResolver,
                        property.nameIndex
                    )
                )
            }
            properties + properties
        }

        else -> (payload as DeserializedMembers).let { c ->
            val propertyNames =
                c.classifierNamesOrNull()

            val memberNames =
                if (propertyNames ==
                    null
                ) {
                    null
                } else {
                    c.functionNames() +
                            c.members.byName.keys +
                            propertyNames
                }
            memberNames
        }
    }
}
