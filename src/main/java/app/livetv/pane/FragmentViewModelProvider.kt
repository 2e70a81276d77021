/*
 * Returns one of three objects chosen by kind: the fragment's ViewModelStore, its
 * ViewModelProvider.Factory, or the fragment itself.
 */
package app.livetv.pane

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.util.CommonUtils

class FragmentViewModelProvider(
    private val kind: Int,
    private val instance: Fragment
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Even kinds 0–6 and kind 11 give the store, odd kinds 1–7 and 12 give the factory, and
        // anything else, such as 8 or −1, returns the fragment unchanged.
        0, 2, 4, 6, 11 -> storeProvider()
        1, 3, 5, 7, 12 -> factoryProvider()
        else -> instance
    }

    private fun storeProvider(): ViewModelStore =
        CommonUtils.requireViewModelStore(instance, "requireActivity().viewModelStore")

    private fun factoryProvider(): ViewModelProvider.Factory =
        CommonUtils.requireViewModelFactory(
            instance,
            "requireActivity().defaultViewModelProviderFactory"
        )
}
