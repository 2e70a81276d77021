package app.util

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.listener.Listener
import app.logging.Logger
import app.movie.ContentType
import app.primary.FirstService
import app.providers.FirstServiceImpl
import app.providers.SecondServiceImpl
import app.reflection.ObjectFactory
import app.secondary.SecondService
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.y_2

fun swapListener(listener: Listener?, otherListener: Listener?) {
  if (listener === otherListener) return
  otherListener?.attach(null)
  listener?.detach(null)
}

fun getLongFromBundle(bundle: Bundle, string: String): Long {
  return bundle.getString(string)!!.toLong()
}

fun requireViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory {
  return fragment.R().defaultViewModelProviderFactory
}

fun requireViewModelStore(fragment: Fragment, expression: String): ViewModelStore {
  return fragment.R().viewModelStore
}

fun getEnumFromBundle(bundle: Bundle, string: String): ContentType {
  return ContentType.valueOf(bundle.getString(string)!!)
}

fun getCheckedListItem(operation: zzbl, n: Int, n2: List<*>, n3: Int): Any? {
    zzh.zzh(operation.name, n, n2)
    return n2[n3]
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

fun formatArgs(out: Array<Any>, integer: Int, pattern: String, any: String): String {
  return String.format(pattern, *Arrays.copyOf(out, integer))
}

fun buildThree(s: String, s2: String, s3: String): StringBuilder {
  return StringBuilder(s).append(s2).append(s3)
}

fun buildFive(str: String, str2: String, str3: String, str4: String, str5: String): StringBuilder {
    return StringBuilder(str).append(str2).append(str3).append(str4).append(str5)
}

fun createFunctionReference(fragmentClassRelationship: Class<out Any>, str: String, str2: String): ObjectFactory {
  return y_2.b(n_2(fragmentClassRelationship, str, str2))
}

fun logFormattedInt(str: String, a: Int, str2: String) {
    Logger.log(str2, StringBuilder(str).append(a).toString())
}

fun logFormattedIntent(out: Array<Any>, integer: Int, pattern: String, any: String, logIntent: LogIntent) {
    val formattedString = String.format(pattern, *Arrays.copyOf(out, integer))
  log(logIntent, formattedString)
}

fun concatStrings(str: String, str2: String): String {
    return str + str2
}

fun throwClassCast(any: Any?) {
    throw ClassCastException()
}

fun divideDoubleAdd(a: Int, n: Int, n2: Int): Int {
    return a / n + a / n + n2
}

fun multiplyDivideAdd(a: Int, n: Int, n2: Int, n3: Int): Int {
    return a * n / n2 + n3
}

fun loadFirstService(): Iterator<FirstService> {
    return try {
        Arrays.asList(*arrayOf<FirstService>(FirstServiceImpl())).iterator()
    } catch (throwable: Throwable) {
        throw ServiceConfigurationError(throwable.message, throwable)
    }
}

fun noOp() {}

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

fun loadSecondService(): Iterator<SecondService> {
    return try {
        Arrays.asList(*arrayOf<SecondService>(SecondServiceImpl())).iterator()
    } catch (throwable: Throwable) {
        throw ServiceConfigurationError(throwable.message, throwable)
    }
}

fun emptyStub() {}
