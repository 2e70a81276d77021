/*
 * The presenters of the VOD details screen (VodDetailsFragment): the header (provider and title,
 * logo, synopsis, action buttons and info chips), and the cards of the rows under it (a season's
 * episodes and recommended and similar titles; the rows are the first commit's
 * app.cards.SimpleRowPresenter, the cast cards its ShowCardBinder). A click on a card plays the
 * episode or opens the title's details. The cards are built on their inflated layouts:
 * DataBindingUtil cannot match the layouts' tags against the mapper's hidden strings.
 */
package app.vod.details

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.cards.VodDetailsHeaderInflater
import app.cards.VodHeaderActionInflater
import app.data.MovieSummary
import app.data.PlaylistState
import app.data.ProfileStore
import app.di.eagerInject
import app.movie.ContentType
import app.movie.Episode
import app.movie.MovieDetails
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.tv.toast.PlaybackAction
import app.ui.binding.ButtonRootBinding
import app.ui.binding.CaptionCardBinding
import app.ui.binding.LeadingTrailingBinding
import app.ui.binding.ShowCardBinding
import app.ui.binding.ProgressBindingBase
import app.ui.binding.RelatedVodCardBinding
import app.ui.binding.VodDetailsHeaderBinding
import coil.load
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.vod_details.DetailsAction
import fr.selleren.atv.scenes.vod_details.InfoChip
import fr.selleren.atv.scenes.vod_details.contentType
import fr.selleren.atv.scenes.vod_details.openVodDetails
import fr.selleren.atv.ui.views.VerticalGrid
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** The header row of the details screen. */
typealias HeaderItem = Header

/** The size of the screen in pixels. */
fun Context.getScreenSize(): Size = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

/** Whether the grid's selection is below its first row, updated as it moves. */
fun VerticalGrid.observeScrolled(): Flow<Boolean> = callbackFlow {
    trySend(selectedPosition > 0)
    val listener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int,
        ) {
            trySend(position > 0)
        }
    }
    addOnChildViewHolderSelectedListener(listener)
    awaitClose { removeOnChildViewHolderSelectedListener(listener) }
}

/** The details screen that shows [view]. */
private fun detailsScreen(view: View): VodDetailsFragment? = runCatching { view.findFragment<VodDetailsFragment>() }.getOrNull()

/** An action button of the header. */
class DetailsActionPresenter : ItemBinder<ButtonRootBinding>({ inflater, parent, attach -> VodHeaderActionInflater(inflater, parent, attach) }) {
    override fun BoundViewHolder.bind(value: Any) {
        val action = value as DetailsAction
        val button = (binding as ButtonRootBinding).rootView
        button.text = action.name
        button.setIconResource(action.icon ?: 0)
        button.setOnClickListener { view -> detailsScreen(view)?.let { action.onClick(it) } }
    }
}

/** An info chip of the header (category, date, rating...). */
class InfoChipPresenter : ItemBinder<CaptionCardBinding>({ inflater, parent, attach -> LeadingTrailingBinding(inflater.inflate(R.layout.caption_card, parent, attach)) }) {
    override fun BoundViewHolder.bind(value: Any) {
        val chip = value as InfoChip
        val card = binding as CaptionCardBinding
        card.titleView.text = chip.text
        card.titleView.setTextColor(chip.textColor)
        card.cardView.setCardBackgroundColor(chip.backgroundColor)
        if (chip.icon != null) {
            card.iconView.visibility = View.VISIBLE
            card.iconView.setImageResource(chip.icon)
        } else {
            card.iconView.visibility = View.GONE
        }
    }
}

/** The header of the details screen: names, logo, synopsis, actions and chips. */
class HeaderPresenter : ItemBinder<VodDetailsHeaderBinding>({ inflater, parent, attach -> VodDetailsHeaderInflater(inflater, parent, attach) }) {
    override fun BoundViewHolder.bind(value: Any) {
        val item = value as Header
        val header = binding as VodDetailsHeaderBinding
        header.providerName.text = item.providerName
        header.title.text = item.name
        header.synopsis.text = item.synopsis
        header.logo.setImageDrawable(null)
        header.title.visibility = if (item.logo == null) View.VISIBLE else View.INVISIBLE
        if (item.logo != null) {
            header.logo.load(item.logo) {
                listener(onError = { _, _ -> header.title.visibility = View.VISIBLE })
            }
        }
        header.headerItems.isFocusable = false
        header.headerItems.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val chips = (header.headerItems.getTag(R.id.adapter) as? ArrayObjectAdapter)
            ?: ArrayObjectAdapter(InfoChipPresenter()).also {
                header.headerItems.setTag(R.id.adapter, it)
                header.headerItems.adapter = ItemBridgeAdapter(it)
            }
        chips.setItems(item.info, null)
        val actions = (header.actions.getTag(R.id.adapter) as? ArrayObjectAdapter)
            ?: ArrayObjectAdapter(DetailsActionPresenter()).also {
                header.actions.setTag(R.id.adapter, it)
                header.actions.adapter = ItemBridgeAdapter(it)
            }
        actions.setItems(item.actions, null)
    }

    override fun createViewHolder(binding: VodDetailsHeaderBinding): BoundViewHolder {
        val holder = super.createViewHolder(binding)
        val height = binding.root.context.getScreenSize().height * 0.6
        // The grid's own layout params are kept (its layout manager needs them), only resized
        binding.root.layoutParams = binding.root.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = height.toInt()
        } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        return holder
    }
}

/** An episode card: "SxEy", title, progress; a click plays it (from where it stopped). */
class EpisodePresenter : ItemBinder<ProgressBindingBase>({ inflater, parent, attach -> ShowCardBinding(inflater.inflate(R.layout.episode_card, parent, attach)) }) {
    override fun BoundViewHolder.bind(value: Any) {
        val episode = value as Episode
        val card = binding as ProgressBindingBase
        card.subtitleView.text = card.root.context.getString(R.string.season_episode, episode.season, episode.num)
        card.titleView.text = episode.title
        card.detailView.text = episode.description?.shortText ?: episode.description?.longText
        if (episode.backdrop != null) card.iconView.load(episode.backdrop) else card.iconView.setImageDrawable(null)
        val playback = episode.playback
        val total = (playback?.duration ?: episode.duration)?.inWholeSeconds ?: 0L
        val position = playback?.position?.inWholeSeconds ?: 0L
        if (total > 0 && position > 0) {
            card.progressBar.visibility = View.VISIBLE
            card.progressBar.progress = (position * 100 / total).toInt().coerceIn(0, 100)
        } else {
            card.progressBar.visibility = View.GONE
        }
        // The focusable card holds the cover
        val focusable = card.iconView.parent as? View ?: card.root
        focusable.setOnClickListener { view ->
            val screen = detailsScreen(view) ?: return@setOnClickListener
            runCatching {
                screen.findNavController().navigate(PlaybackAction(episode.identifier, ContentType.Series, position > 0))
            }
        }
        // A long press opens the episode's options (open in another app, remove from history, restart)
        focusable.setOnLongClickListener(app.settings.binding.ItemLongClickListener(episode, 1))
    }
}

/** A related title (recommended, similar or another source); a click opens its details. */
class RelatedTitlePresenter : ItemBinder<RelatedVodCardBinding>({ inflater, parent, attach -> RelatedVodCardBinding(inflater.inflate(R.layout.related_vod_card, parent, attach)) }) {
    override fun BoundViewHolder.bind(value: Any) {
        val card = binding as RelatedVodCardBinding
        val (title, image) = when (value) {
            is MovieSummary -> value.title to (value.posterPath ?: value.backdropPath)
            is MovieDetails -> (value.name.cleanName ?: value.name.providerName) to value.visual?.cover
            else -> value.toString() to null
        }
        card.textView.text = title
        if (image != null) card.imageView.load(image) else card.imageView.setImageDrawable(null)
        card.cardView.setOnClickListener { view ->
            val screen = detailsScreen(view) ?: return@setOnClickListener
            when (value) {
                is MovieDetails -> runCatching { screen.findNavController().openVodDetails(value.identifier, value.contentType) }
                is MovieSummary -> screen.viewLifecycleOwner.lifecycleScope.launch {
                    val movie = findLibraryMovie(value.id) ?: return@launch
                    runCatching { screen.findNavController().openVodDetails(movie.identifier, ContentType.Movies) }
                }
            }
        }
    }
}

/** The movie of the library (current playlists) whose TMDB id is [tmdbId]. */
private suspend fun findLibraryMovie(tmdbId: Long): MovieDetails? {
    val store = eagerInject<ProfileStore>()
    return eagerInject<PlaylistState>().latestState.get().filter { it.enabled }.firstNotNullOfOrNull { account ->
        runCatching { store.map(account) }.getOrNull()?.firstOrNull { it.tmdbId == tmdbId }
    }
}
