/*
 * Top-level helpers, exposed to Java as CommonUtils, that read Bundle values stored as strings,
 * give a fragment its activity's ViewModel store and factory, join strings and numbers with
 * StringBuilder, do small integer arithmetic, throw ClassCastException for given inputs, convert
 * dp to pixels and pass errors to Logger; the functions share no state and can be called in any
 * order.
 */
@file:JvmName("CommonUtils")

package app.util

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.logging.Logger
import app.movie.ContentType
import java.util.Arrays
import kotlin.math.roundToInt

/**
 * The value must be stored as a decimal string, so "42" gives 42L; a missing key fails with
 * NullPointerException from !! and non-numeric text fails with NumberFormatException.
 */
fun getLongFromBundle(bundle: Bundle, string: String): Long {
  return bundle.getString(string)!!.toLong()
}

/**
 * Using the activity gives every fragment of one activity the same factory; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
fun requireViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory {
  return fragment.requireActivity().defaultViewModelProviderFactory
}

fun requireViewModelStore(fragment: Fragment, expression: String): ViewModelStore {
  return fragment.requireActivity().viewModelStore
}

/**
 * The stored string must match a ContentType constant name exactly, including case, or valueOf
 * throws IllegalArgumentException.
 */
fun getEnumFromBundle(bundle: Bundle, string: String): ContentType {
  return ContentType.valueOf(bundle.getString(string)!!)
}

fun concatWithInts(str: String, a: Int, str2: String, n: Int): String {
  return StringBuilder(str).append(a).append(str2).append(n).toString()
}

fun concatWithFragment(str: String, any: Fragment, str2: String): String {
  return StringBuilder(str).append(any).append(str2).toString()
}

fun concatTwo(str: String, str2: String): String {
  return StringBuilder(str).append(str2).toString()
}

fun concatThree(str: String, str2: String, str3: String): String {
  return StringBuilder(str).append(str2).append(str3).toString()
}

/**
 * Mutates the passed builder, so its caller sees the added text too; builder "x" with 5 and ';'
 * gives "x5;".
 */
fun appendIntAndChar(str: StringBuilder, a: Int, a2: Char): String {
  str.append(a)
  str.append(a2)
  return str.toString()
}

fun appendTwoStrings(str: StringBuilder, str2: String, str3: String): String {
  str.append(str2)
  str.append(str3)
  return str.toString()
}

/**
 * Only the first integer entries of out become format arguments; if integer exceeds out.size,
 * copyOf pads with nulls, which format prints as "null".
 */
fun formatArgs(out: Array<Any>, integer: Int, pattern: String, any: String): String {
  return String.format(pattern, *Arrays.copyOf(out, integer))
}

fun buildThree(s: String, s2: String, s3: String): StringBuilder {
  return StringBuilder(s).append(s2).append(s3)
}

fun buildFive(str: String, str2: String, str3: String, str4: String, str5: String): StringBuilder {
    return StringBuilder(str).append(str2).append(str3).append(str4).append(str5)
}

fun logFormattedInt(str: String, a: Int, str2: String) {
    Logger.log(str2, StringBuilder(str).append(a).toString())
}

fun concatStrings(str: String, str2: String): String {
    return str + str2
}

fun throwClassCast(any: Any?) {
    throw ClassCastException()
}

/**
 * Each division truncates, so (7, 2, 1) gives 3 + 3 + 1 = 7; n of zero throws ArithmeticException.
 */
fun divideDoubleAdd(a: Int, n: Int, n2: Int): Int {
    return a / n + a / n + n2
}

/**
 * Multiplying first keeps precision: (5, 3, 2, 0) gives 15 / 2 = 7 rather than 6; a * n can
 * overflow Int.
 */
fun multiplyDivideAdd(a: Int, n: Int, n2: Int, n3: Int): Int {
    return a * n / n2 + n3
}

fun noOp() {}

/**
 * Passes only for null; any non-null value throws ClassCastException.
 */
fun requireNullParcelable(parcelable: Parcelable?) {
    if (parcelable != null) {
        throw ClassCastException()
    }
}

fun requireNullObject(any: Any?) {
    if (any != null) {
        throw ClassCastException()
    }
}

fun emptyStub() {}

fun concat(builder: StringBuilder, value: Any?, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}

fun buildString(builder: StringBuilder, value: Any?, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}

fun activityViewModelStore(fragment: Fragment, expression: String): ViewModelStore {
    return fragment.requireActivity().viewModelStore
}

fun activityViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
}

/** [dp] density-independent pixels in screen pixels, rounded. */
fun dpToPx(dp: Int): Int {
    // Uses system-wide density, ignoring per-context overrides; 10 dp at density 2.75 gives 27.5,
    // rounded to 28.
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun logError(throwable: Throwable) {
    Logger.error(throwable = throwable)
}
