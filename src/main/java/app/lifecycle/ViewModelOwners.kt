/*
 * fragment-ktx's viewModels() reads its owner through a static accessor that Kotlin code cannot
 * call (FragmentViewModelLazyKt.access$viewModels$lambda-1); the R8 lambda groups of app.scenes
 * call it under this name.
 */
package app.lifecycle

import androidx.lifecycle.ViewModelStoreOwner
import app.loading.ItemLoader

object ViewModelOwners {
    /** The view model store owner that [owner] holds. */
    @JvmStatic
    fun ownerOf(owner: ItemLoader): ViewModelStoreOwner = owner.value as ViewModelStoreOwner
}
