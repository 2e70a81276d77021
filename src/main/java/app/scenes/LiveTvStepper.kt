/*
 * Either moves the live TV selection by one item or returns the owner's view model store,
 * depending on kind. The owner is looked up again on every call, so results follow its current
 * state.
 */
package app.scenes

import androidx.lifecycle.ViewModelStore
import app.lifecycle.ViewModelOwners
import app.live.LiveTvViewModels
import app.loading.ItemLoader
import app.util.Indices
import fr.selleren.atv.scenes.live.LiveTvViewModel

/**
 * Kinds 1 and 2 step the live TV selection; every other kind returns the owner's view model store.
 */
class LiveTvStepper(val owner: ItemLoader, val kind: Int) : () -> Any {

    fun getStore(): ViewModelStore {
        val ownerValue = ViewModelOwners.ownerOf(owner)
        return ownerValue.viewModelStore
    }

    override fun invoke(): Any {
        return when (kind) {
            1 -> {
                step()
                // Kinds 1 and 2 return Unit, so the Any result is never null.
                Unit
            }
            2 -> {
                step()
                Unit
            }
            else -> {
                getStore()
            }
        }
    }

    // Moves the selection one item back for kind 1 and one item forward otherwise, clamped to the list.
    fun step() {
        // Only kinds 1 and 2 reach here from invoke, so this else branch in practice serves kind
        // 2.
        when (kind) {
            1 -> {
                // The new index is computed from owner.value cast to LiveTvViewModel, then written
                // to the selectedIndex from LiveTvViewModels.get(owner). The cast throws if
                // owner.value is another type.
                val selectedIndex = LiveTvViewModels.get(owner).selection.selectedIndex
                val index = Indices.clamp(
                    (owner.value as LiveTvViewModel).selection.selectedIndex.value - 1,
                    Indices.lastIndex((owner.value as LiveTvViewModel).selection.items.value)
                )
                selectedIndex.value = index
            }
            else -> {
                val selectedIndex = LiveTvViewModels.get(owner).selection.selectedIndex
                val index = Indices.clamp(
                    (owner.value as LiveTvViewModel).selection.selectedIndex.value + 1,
                    Indices.lastIndex((owner.value as LiveTvViewModel).selection.items.value)
                )
                selectedIndex.value = index
            }
        }
    }
}
