package app.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The view-model members of app.util's CommonUtils functions (and its logError), as an object, for
 * the callers in this package and its neighbours that reach them as `CommonUtils.x(...)` (or, for the creation
 * extras, as R8's outline class `LiveTvUtils.x(...)`).
 */
internal object CommonUtilsFacade {
    fun activityViewModelStore(fragment: Fragment, expression: String): ViewModelStore =
        app.util.activityViewModelStore(fragment, expression)

    fun activityViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory =
        app.util.activityViewModelFactory(fragment, expression)

    fun logError(throwable: Throwable) = app.util.logError(throwable)

    fun concatThree(str: String, str2: String, str3: String): String = app.util.concatThree(str, str2, str3)

    /** The default creation extras of [fragment]'s activity ([expression] names it, as the checks do). */
    @Suppress("UNUSED_PARAMETER")
    fun getCreationExtras(fragment: Fragment, expression: String): CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras
}
