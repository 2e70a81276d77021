package app.vod.details

import app.cards.ClickableValue
import app.data.ExternalData
import app.data.MetaData
import app.movie.Category
import app.movie.MovieDetails
import app.util.FetchPolicy
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

class DetailsItemsBuilder(private val viewModel: VodDetailsViewModel) {

    suspend fun build(item: MovieDetails?, actions: List<ClickableValue>, extras: ExternalData?, tracks: MetaData?): List<RowItem> {
        if (item == null) return emptyList()
        val category: Category? = viewModel.settingsStore.value.helper.fetchWith(item.identifier, FetchPolicy.Default).getOrNull()
        val providerText = "${item.name.a} - ${category?.name}"
        val title = item.name.b ?: item.name.a ?: ""
        val synopsis = item.description.b ?: item.description.a
        val logo = item.visual.c
        val lastModified = item.lastModificationDate
        val actionRows = viewModel.buildActions(item, actions)
        val infoRows = viewModel.buildDetailRows(item, tracks)

        val audio = tracks?.audio?.mapNotNull {
            it.locale?.displayLanguage ?: it.name
        }?.map { it.replaceFirstChar { c -> c.uppercase() } } ?: emptyList()

        val subtitle = tracks?.text?.mapNotNull {
            (it.locale?.displayLanguage ?: it.name)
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

        val context = viewModel.getContext()
        val extraRows = listOfNotNull(
            extras?.actors?.takeIf { it.isNotEmpty() }?.let { Row(context.getString(R.string.actors), it) },
            extras?.recommendations?.takeIf { it.isNotEmpty() }?.let { Row(context.getString(R.string.recommendations), it) },
            extras?.similar?.takeIf { it.isNotEmpty() }?.let { Row(context.getString(R.string.similar_content), it) }
        )

        return listOf(header) + extraRows + listOf(footer)
    }
}
