/*
 * Turns a movie's details, its action list, external extras and track metadata into the ordered
 * rows of the details screen: one header, zero to three titled extra rows, then one footer. The
 * view model builds the action and info rows for the header, and the category name is looked up in
 * the CategoryRepository.
 */
package app.vod.details

import app.cards.ClickableValue
import app.data.ExternalData
import app.data.MetaData
import app.movie.Category
import app.movie.MovieDetails
import app.catalog.CategoryRepository
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import fr.selleren.atv.scenes.vod_details.Footer
import fr.selleren.atv.scenes.vod_details.Header
import fr.selleren.atv.scenes.vod_details.getCategory
import app.data.AudioFormat
import app.data.TextTrack
import app.di.eagerInject

class DetailsItemsBuilder(private val viewModel: VodDetailsViewModel) {

    suspend fun build(item: MovieDetails?, actions: List<ClickableValue>, extras: ExternalData?, tracks: MetaData?): List<RowItem> {
        // With no item, the result is an empty list and no repository lookup is made.
        if (item == null) return emptyList()
        // A failed lookup gives a null category, so the provider text is the provider name alone.
        val category: Category? = eagerInject<CategoryRepository>().getCategory(item.category).getOrNull()
        // With category "Films" and provider "X" this gives "X - Films"; without a category it
        // gives just "X".
        val providerText = "${item.name.providerName}" + (category?.name?.let { " - $it" } ?: "")
        // The clean name is preferred, then the provider name, then an empty string.
        val title = item.name.cleanName ?: item.name.providerName ?: ""
        val synopsis = item.description.longText ?: item.description.shortText
        val logo = item.visual.logo
        val lastModified = item.lastModificationDate
        val actionRows = viewModel.buildActions(item, actions)
        val infoRows = viewModel.buildDetailRows(item, tracks)

        // Each audio track is labelled by its language's display name, or by its own label. Tracks
        // with neither are dropped, and the first letter is uppercased, so "french" becomes
        // "French". Missing metadata gives an empty list.
        val audio = tracks?.audio?.mapNotNull {
            (it as AudioFormat).language?.displayLanguage ?: it.label
        }?.map { it.replaceFirstChar { c -> c.uppercase() } } ?: emptyList()

        // Blank subtitle names are dropped. A forced track gets " (forced)" appended unless its
        // text already contains "forced" in any case, so a forced "English" becomes "English
        // (forced)".
        val subtitle = tracks?.text?.mapNotNull {
            ((it as TextTrack).locale?.displayLanguage ?: it.name)
                ?.takeUnless { text -> text.isBlank() }
                ?.let { text ->
                    if (it.forced == true && !text.contains("forced", true)) "$text (forced)" else text
                }
        }?.map { it.replaceFirstChar { c -> c.uppercase() } } ?: emptyList()

        val header = Header(
            providerName = providerText,
            name = title,
            logo = logo,
            synopsis = synopsis,
            actions = actionRows,
            info = infoRows
        )

        val footer = Footer(
            audio = audio,
            text = subtitle,
            lastModificationDate = lastModified
        )

        val context = viewModel.context
        // Each extra row appears only when its list is present and non-empty, always in the order
        // actors, recommendations, similar.
        val extraRows = listOfNotNull(
            extras?.actors?.takeIf { it.isNotEmpty() }?.let { Row(context.getString(R.string.actors), it) },
            extras?.recommendations?.takeIf { it.isNotEmpty() }?.let { Row(context.getString(R.string.recommendations), it) },
            extras?.similar?.takeIf { it.isNotEmpty() }?.let { Row(context.getString(R.string.similar_content), it) }
        )

        return listOf(header) + extraRows + listOf(footer)
    }
}
