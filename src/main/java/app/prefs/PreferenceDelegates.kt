/*
 * Turns preference keys into Kotlin property delegates, so a delegated property reads and writes
 * one key. The typed helpers pass a read lambda and a write lambda to stored. Every get reads the
 * preferences afresh, with nothing cached. Every set opens an editor, writes one key and applies
 * it. Enums are kept by name, and durations as whole milliseconds.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A property stored in these preferences under [key]; reading a missing key gives [default]. */
private inline fun <T> SharedPreferences.stored(
    crossinline read: SharedPreferences.() -> T,
    crossinline write: SharedPreferences.Editor.(T) -> Unit,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The inner apply is Kotlin's scope function, which runs write on the editor. The outer
        // apply is Editor.apply, which updates the in-memory values at once and writes to disk in
        // the background.
        edit().apply { write(value) }.apply()
    }
}

fun SharedPreferences.boolean(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
    stored({ getBoolean(key, default) }, { putBoolean(key, it) })

fun SharedPreferences.int(key: String, default: Int): ReadWriteProperty<Any?, Int> =
    stored({ getInt(key, default) }, { putInt(key, it) })

fun SharedPreferences.string(key: String, default: String): ReadWriteProperty<Any?, String> =
    stored({ getString(key, null) ?: default }, { putString(key, it) })

/** A nullable text; storing null removes the key. */
fun SharedPreferences.nullableString(key: String): ReadWriteProperty<Any?, String?> =
    stored({ getString(key, null) }, { if (it == null) remove(key) else putString(key, it) })

/** An enum stored by its name; an unknown or missing name gives [default]. */
inline fun <reified T : Enum<T>> SharedPreferences.enum(key: String, default: T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val name = getString(key, null) ?: return default
            return enumValues<T>().firstOrNull { it.name == name } ?: default
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // This writes directly instead of going through stored, because a public inline
            // function cannot call the private stored helper.
            edit().putString(key, value.name).apply()
        }
    }

/** A duration stored in milliseconds. */
fun SharedPreferences.duration(key: String, default: Duration): ReadWriteProperty<Any?, Duration> =
    stored(
        { if (contains(key)) getLong(key, 0L).milliseconds else default },
        { putLong(key, it.inWholeMilliseconds) }
    )
