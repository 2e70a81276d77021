/*
 * Renders each channel group as a rounded caption card titled by the group's kind, and marks the
 * selected group with a check icon. bind only sets the title. Selection is pushed into each card
 * separately: createViewHolder starts a coroutine in the holder's lifecycle scope. That coroutine
 * compares the shared selectedGroup flow with the holder's state flow and toggles the icon, so the
 * check keeps following selection across rebinds.
 */
package app.livetv4

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.movie.Category
import app.movie.Group
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.movie.UserGroup
import app.rows.ItemBinder
import app.rows.BoundViewHolder
import androidx.core.content.ContextCompat
import com.zalsavia.ipflix.R
import app.ui.binding.ElevatedButtonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChannelGroupAdapter(
    selectedGroup: MutableStateFlow<Group?>
) : ItemBinder<ElevatedButtonBinding>(
    ElevatedButtonBindingInflater
) {
    /**
     * Exposed read-only: the adapter never writes the selection, so whoever owns the mutable flow
     * decides which card shows the check.
     */
    val selectedGroup: StateFlow<Group?> = selectedGroup

    override fun BoundViewHolder.bind(value: Any) {
        val holder = this
        // Anything that is not a Group throws ClassCastException here; a Group of another subtype
        // reaches the else branch and gets a null, blank title.
        val itemValue = value as Group
        (holder.binding as ElevatedButtonBinding).titleView.text = when (itemValue) {
            is Category -> itemValue.name
            is SystemGroup -> when (itemValue.kind) {
                // System groups carry no stored name, so each kind maps to a string resource
                // resolved through the holder.
                SystemGroupKind.Favorites -> R.string.my_watchlist
                SystemGroupKind.RecentlyAdded -> R.string.recently_added
                SystemGroupKind.RecentlyWatched -> R.string.recently_watched
            }.let { holder.getString(it) }
            is UserGroup -> itemValue.name
            else -> null
        }
    }

    override fun createViewHolder(binding: ElevatedButtonBinding): BoundViewHolder {
        return super.createViewHolder(binding).also {
            binding.cardView.apply {
                val context: Context = context

                // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the card is as wide as its title
                // and fills the row height.
                layoutParams = RecyclerView.LayoutParams(
                    -2,
                    -1
                )

                setCardBackgroundColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.caption_card_bg
                    )
                )

                radius = 50.0f
            }

            binding.subtitleView.isVisible = false
            binding.trailingIcon.isVisible = false

            // The check icon starts hidden and is shown only when the selection collector reports
            // this holder as selected.
            binding.iconView.apply {
                setImageResource(R.drawable.ic_check)

                isVisible = false
            }

            // Runs once per view holder, not per bind, and stops when the holder's lifecycle scope
            // ends.
            it.lifecycleScope.launch(Dispatchers.Main) {
                collectLifecycle(
                    binding = binding,
                    adapter = this@ChannelGroupAdapter,
                    holder = it
                )
            }
        }
    }
}
