/*
 * Single shared function reference to MemberLoader.loadFunction, taking the loader and a
 * FunctionProto; invoke forwards the call, while name, owner and signature supply the reflection
 * metadata.
 */
package app.proto

import ih.MemberLoader
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import qg.FunctionProto

object LoadFunctionReference : FunctionReference(2), Function2<MemberLoader, FunctionProto, Any?> {
    override fun invoke(p0: MemberLoader, p1: FunctionProto): Any? =
        p0.loadFunction(p1)

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberLoader::class.java)
    }

    /**
     * JVM descriptor: takes a ProtoBuf.Function and returns a SimpleFunctionDescriptor.
     */
    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

}
