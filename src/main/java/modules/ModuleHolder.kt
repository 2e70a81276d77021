package modules

import org.kodein.di.DI

/**
 * One Kodein module of the app as TvApplication collects them: the [module] itself and the
 * [definitions] it brings to the shared JSON reader (a Gson adapter per reply type), which the
 * "common" network module registers next to the provider adapters.
 */
class ModuleHolder {
    /** The module's bindings; set by the builder that fills this holder. */
    lateinit var module: DI.Module

    /** Reply type -> its Gson adapter (a JsonDeserializer, JsonSerializer or TypeAdapter). */
    val definitions: MutableMap<Class<*>, Any> = LinkedHashMap()

    /** The name the module builders use for [definitions]. */
    val serializers: MutableMap<Class<*>, Any>
        get() = definitions

    companion object {
        /** A holder whose module is [name] with the bindings [init] makes. */
        fun of(name: String, init: DI.Builder.() -> Unit): ModuleHolder =
            ModuleHolder().apply { module = DI.Module(name, init = init) }
    }
}
