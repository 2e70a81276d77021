package app.livetv4

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.d_2
import app.movie.Category
import app.movie.Group
import app.movie.SystemGroup
import app.models.SystemGroupKind
import app.movie.UserGroup
import app.presenters.ItemBinder
import app.rows.BoundViewHolder
import b0.l_2
import com.zalsavia.ipflix.R
import app.ui.binding.ElevatedButtonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChannelGroupAdapter(
    selectedGroup: MutableStateFlow<Group?>
) : ItemBinder<Group, ElevatedButtonBinding>(
    ElevatedButtonBindingInflater
) {
    val selectedGroup: StateFlow<Group?> = selectedGroup

    override fun onBindViewHolder(
        holder: BoundViewHolder,
        itemValue: Group
    ) {
        (holder.binding as ElevatedButtonBinding).title.text = when (itemValue) {
            is Category -> itemValue.name
            is SystemGroup -> when (itemValue.kind) {
                SystemGroupKind.Favorites -> R.string.my_watchlist
                SystemGroupKind.RecentlyAdded -> R.string.recently_added
                SystemGroupKind.RecentlyWatched -> R.string.recently_watched
            }.let { holder.getStringRes(it) }
            is UserGroup -> itemValue.name
        }
    }

    override fun onCreateViewHolder(binding: ElevatedButtonBinding): BoundViewHolder {
        return super.onCreateViewHolder(binding).also {
            binding.cardView.apply {
                val context: Context = context

                layoutParams = d_2(
                    -2,
                    -1
                )

                setCardBackgroundColor(
                    l_2.getColorStateList(
                        context,
                        R.color.caption_card_bg
                    )
                )

                radius = 50.0f
            }

            binding.subtitle.isVisible = false
            binding.trailingImage.isVisible = false

            binding.iconView.apply {
                setImageResource(R.drawable.ic_check)

                isVisible = false
            }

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
