/*
 * Binds action cards for the explorer. Each card is either a fixed search or settings entry or a
 * playlist entry. Active playlists get a color that is stored per playlist id in the navigator's
 * preferences, so a playlist keeps its color across binds. Focus on a card marks its name as
 * selected.
 */
package app.flow

import android.view.View
import app.prefs.AppConfig as PreferencesNavigator
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.di.InjectionHolder
import app.websocket.stomp.Navigator
import com.zalsavia.ipflix.R
import fr.selleren.atv.databinding.LivetvExplorerActionBinding
import org.kodein.di.direct
import org.kodein.di.instance

class ActionCardPresenter : ItemBinder<LivetvExplorerActionBinding>(LivetvExplorerActionInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        (binding as LivetvExplorerActionBinding).apply {
            root.setOnClickListener { (value as PlaylistSwitchState).onClick(it) }
            // This stays 0 for inactive playlist entries, so their card background is cleared.
            var color = 0
            if (value == PlaylistSwitchStates.INACTIVE) {
                img.visibility = View.VISIBLE
                card.setBackgroundColor(0)
                img.setImageResource(R.drawable.ic_search)
                name.setText(R.string.search)
                text.visibility = View.GONE
            } else if (value == PlaylistSwitchStates.ACTIVE) {
                img.visibility = View.VISIBLE
                card.setBackgroundColor(0)
                img.setImageResource(R.drawable.ic_settinngs_filled)
                name.setText(R.string.settings)
                text.visibility = View.GONE
            } else if (value is PlaylistEntry) {
                img.visibility = View.GONE
                val c = value.value
                text.text = c.name.firstOrNull()?.toString() ?: "?"
                name.text = c.name
                text.visibility = View.VISIBLE
                if (value.isActive) {
                    // The Navigator binding is cast to PreferencesNavigator to reach its
                    // preferences.
                    val hostNavigator = InjectionHolder.injection.direct.instance<Navigator>() as PreferencesNavigator
                    val playlistId = c.id
                    val prefs = hostNavigator.prefs
                    // A new playlist gets the first palette color no other playlist holds yet
                    if (!prefs.contains(playlistId)) {
                        // Only Long values count as used colors, so other preference types never
                        // block a palette entry.
                        val usedColors = prefs.all.values.filterIsInstance<Long>()
                        val newColor = listOf(
                            4294198070L, 4293467747L, 4288423856L, 4284955319L,
                            4282339765L, 4280391411L, 4278430196L, 4278238420L, 4278228616L, 4283215696L, 4287349578L,
                            4291681337L
                        ).let { palette -> palette.firstOrNull { it !in usedColors } ?: palette[usedColors.size % palette.size] }
                        // commit writes synchronously, so the getLong just below sees the new
                        // value.
                        prefs.edit().putLong(playlistId, newColor).commit()
                    }
                    // toInt keeps the low 32 bits of the stored Long.
                    color = prefs.getLong(playlistId, 0L).toInt()
                }
                card.setCardBackgroundColor(color)
            }
        }
    }

    /**
     * Sets focus navigation to the groups view and mirrors focus into the name's selected state.
     */
    override fun createViewHolder(binding: LivetvExplorerActionBinding): BoundViewHolder {
        return super.createViewHolder(binding).apply {
            val listener = View.OnFocusChangeListener { _, hasFocus ->
                binding.name.isSelected = hasFocus
            }
            binding.root.apply {
                nextFocusRightId = R.id.groups
                onFocusChangeListener = listener
            }
            // Called once at creation so a new card starts with its name not selected.
            listener.onFocusChange(null, false)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
