/*
 * The view model lazies of the live TV explorer's callbacks (ChannelActionsBuilder,
 * createLiveTvViewModelLazy): a lazy over the store, creation extras and factory producers it is
 * given, as androidx's createViewModelLazy; the first commit's FragmentCreationExtras (imported as
 * ExtrasProducer) gives the activity's creation extras.
 */
package app.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelLazies {
    /** A lazy [kind] view model of [store], made by [factory] with the [extras]. */
    fun <VM : ViewModel> create(
        fragment: Fragment,
        kind: KClass<VM>,
        store: () -> Any,
        extras: () -> CreationExtras,
        factory: () -> Any,
    ): Lazy<VM> = fragment.createViewModelLazy(
        kind,
        { store() as ViewModelStore },
        extras,
        { factory() as ViewModelProvider.Factory },
    )
}
