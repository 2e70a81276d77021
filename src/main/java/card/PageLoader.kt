/*
 * Builds the HomeHeader shown for a focused home-screen card: a backdrop or EPG image, a logo, a
 * title, an overview and a row of small text chips. buildCardModel dispatches on the card kind.
 * Channels and EPG entries are built from data already on the card. VOD cards first load details
 * from the series or movie repository and fill incomplete details from TMDB. Channel and VOD
 * builders take a Context and a PlaylistResolver from the injection container, and take chip
 * colors from the app theme.
 */
package card

import android.content.Context
import android.view.ContextThemeWrapper
import app.data.Provider2 as MetadataSource
import app.data.ProfileStore as MoviesRepository
import app.data.AccountResolver as PlaylistResolver
import app.data.LocalRepo as SeriesRepository
import app.data.ContentSource2 as VodRepository
import app.di.injection
import app.epg.duration
import app.home.HeaderItem
import app.home.HomeHeader
import app.movie.Channel
import app.movie.ContentType
import app.movie.Description
import app.movie.Movie as MovieDetails
import app.movie.Series as SeriesDetails
import app.movie.Visual
import app.sync2.NameCleaner
import com.google.android.material.color.MaterialColors.getColor as resolveThemeColor
import card.HeaderColors as HomeFragment
import app.util.DefaultSources
import app.util.coalesce
import app.util.coalesceText
import com.zalsavia.ipflix.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration
import kotlinx.datetime.toJavaLocalDate
import org.kodein.di.direct
import org.kodein.di.instance

object PageLoaderConstants {

    /**
     * Built once with the default locale at first use, so a later locale change is not picked up;
     * a release date of 2021-03-05 formats as "March 2021" in an English locale.
     */
    val monthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
}

abstract class PageLoader {

    companion object {

        /**
         * Always yields the formatted channel-name chip. An account chip follows only when the
         * channel's playlist resolves; a failed resolution just drops that chip.
         */
        @JvmStatic
        suspend fun buildChannelHeader(channel: Channel): HomeHeader {
            val context = injection.direct.instance<Context>()
            // Wrapping the injected context in the app theme lets colorOnBackground resolve
            // against that theme.
            val wrapper =
                ContextThemeWrapper(context, R.style.Theme_NexTvANDROIDTV)
            val playlistResolver: PlaylistResolver by injection.di.instance()
            val epg = channel.currentEpg
            val channelImage = channel.logo
            val epgText = epg?.description
            val epgImage = epg?.visual

            // Each chip takes this color at 45% alpha for its second HeaderItem argument and at 5%
            // alpha for its third.
            val textColor = resolveThemeColor(wrapper, R.attr.colorOnBackground, 0)
            val headerItems = listOfNotNull(
                HomeFragment.withAlpha(textColor, 0.45f).let { alphaColor ->
                    HomeFragment.withAlpha(textColor, 0.05f).let { alphaColor2 ->
                        HeaderItem(
                            null,
                            alphaColor,
                            alphaColor2,
                            NameCleaner.clean(channel.name, true)
                        )
                    }
                },
                playlistResolver.resolve(channel.id.playlistId()).getOrNull()?.let { account ->
                    HomeFragment.withAlpha(textColor, 0.45f).let { alphaColor ->
                        HomeFragment.withAlpha(textColor, 0.05f).let { alphaColor2 ->
                            HeaderItem(
                                null,
                                alphaColor,
                                alphaColor2,
                                account.name
                            )
                        }
                    }
                }
            )

            return HomeHeader(
                epgImage,
                channelImage,
                channel.name,
                epgText,
                headerItems
            )
        }

        /**
         * EmptyCard has no header. EPG cards are built inline with zero chip colors and a single
         * duration chip in whole minutes, truncated, so 90 minutes 59 seconds reads "90 min".
         */
        /** The header of [card], as [buildCardModel] builds it (the Live tab's ItemDetailCollector). */
        @JvmStatic
        suspend fun loadHeader(card: CardUiModel): HomeHeader? = buildCardModel(card)

        @JvmStatic
        suspend fun buildCardModel(card: CardUiModel): HomeHeader? {
            return when (card) {
                is ChannelCard -> buildChannelHeader(card.channel)
                is VodCardUiModel -> buildVodCard(card)
                is EmptyCard -> null
                is EpgCard -> HomeHeader(
                    card.epg.visual,
                    card.channel.logo,
                    card.epg.title,
                    card.epg.description,
                    listOf(HeaderItem(null, 0, 0, "${card.epg.duration().inWholeMinutes} min"))
                )
                else -> null
            }
        }

        @JvmStatic
        suspend fun buildVodCard(card: VodCardUiModel): HomeHeader? {
            val context = injection.direct.instance<Context>()
            val wrapper =
                ContextThemeWrapper(context, R.style.Theme_NexTvANDROIDTV)
            val playlistResolver: PlaylistResolver by injection.di.instance()
            // Only a concrete VodCard continues; EmptyCard and ActionCard give no header.
            val vodCard = when (card) {
                is VodCard -> card
                is EmptyCard, is ActionCard -> return null
                else -> return null
            }
            // The repository is picked by content type; live content has no VOD details here, so
            // no header is built.
            val resolver: VodRepository by when (vodCard.type) {
                ContentType.Series -> injection.di.instance<SeriesRepository>()
                ContentType.Movies -> injection.di.instance<MoviesRepository>()
                ContentType.Live -> return null
            }

            // A failed primary fetch ends as null details through the recoverCatching that
            // rethrows this same result.
            val result = resolver.fetchDetails(vodCard.id, DefaultSources.primary)
            // Incomplete details are completed with TMDB data; on failure the original details are kept.
            val details = result.mapCatching { found ->
                if (found.isComplete) {
                    found
                } else {
                    // getOrThrow makes a TMDB failure throw inside mapCatching, so recoverCatching
                    // falls back to the primary details unchanged.
                    val tmdb = resolver.fetchDetails(found.id, MetadataSource.Tmdb).getOrThrow()
                    // TMDB values go first to coalesceText and the primary-source values second;
                    // the name, by contrast, is replaced outright by the TMDB name.
                    val images = Visual(
                        poster = coalesceText(tmdb.images.poster, found.images.poster),
                        logo = coalesceText(tmdb.images.logo, found.images.logo),
                        backdrop = coalesceText(tmdb.images.backdrop, found.images.backdrop)
                    )
                    val description = Description(
                        coalesceText(tmdb.description.overview, found.description.overview),
                        coalesceText(tmdb.description.synopsis, found.description.synopsis)
                    )
                    // copy is called on each concrete details type so the result keeps the same
                    // type as the primary details.
                    when (found) {
                        is SeriesDetails -> found.copy(
                            name = tmdb.name,
                            releaseDate = coalesce(tmdb.releaseDate, found.releaseDate),
                            duration = coalesce(tmdb.duration, found.duration),
                            rating = coalesce(tmdb.rating, found.rating),
                            images = images,
                            description = description
                        )
                        is MovieDetails -> found.copy(
                            name = tmdb.name,
                            releaseDate = coalesce(tmdb.releaseDate, found.releaseDate),
                            duration = coalesce(tmdb.duration, found.duration),
                            rating = coalesce(tmdb.rating, found.rating),
                            images = images,
                            description = description
                        )
                        else -> found
                    }
                }
            }.recoverCatching { result.getOrThrow() }.getOrNull()

            val logo = details?.images?.logo
            // The backdrop comes before the poster, and the localized name before the original.
            // With null details every value here is built from nulls, and a header is still
            // returned.
            val image = coalesceText(details?.images?.backdrop, details?.images?.poster)
            val title = coalesceText(details?.name?.localized, details?.name?.original)
            val overview = coalesceText(details?.description?.overview, details?.description?.synopsis)

            // Chips exist only when details loaded. Each chip is dropped when its value is null.
            // Ratings below 1.0 and runtimes under 5 minutes are also dropped. A rating of 7.46 is
            // formatted with the default locale as "7.5", or "7,5" in a locale with decimal
            // commas.
            val headerItems = if (details == null) {
                emptyList()
            } else {
                val textColor = resolveThemeColor(wrapper, R.attr.colorOnBackground, 0)
                // Chip order is fixed: account, release month, rating, runtime.
                listOfNotNull(
                    playlistResolver.resolve(details.id.playlistId()).getOrNull()?.let { account ->
                        HeaderItem(
                            null,
                            HomeFragment.withAlpha(textColor, 0.45f),
                            HomeFragment.withAlpha(textColor, 0.05f),
                            account.name
                        )
                    },
                    details.releaseDate?.toJavaLocalDate()?.format(PageLoaderConstants.monthYearFormatter)?.let { date ->
                        HeaderItem(
                            null,
                            HomeFragment.withAlpha(textColor, 0.45f),
                            HomeFragment.withAlpha(textColor, 0.05f),
                            date
                        )
                    },
                    details.rating?.takeUnless { it < 1.0 }?.let { rating ->
                        HeaderItem(
                            R.drawable.ic_tmdb_rating,
                            HomeFragment.withAlpha(textColor, 0.45f),
                            HomeFragment.withAlpha(textColor, 0.05f),
                            "%.1f".format(rating)
                        )
                    },
                    details.duration?.takeUnless { it < 5.minutes }?.let { runtime ->
                        val javaDuration = runtime.toJavaDuration()
                        // The runtime chip is built from the Java duration's hour and minute
                        // parts.
                        HeaderItem(
                            null,
                            HomeFragment.withAlpha(textColor, 0.45f),
                            HomeFragment.withAlpha(textColor, 0.05f),
                            buildString {
                                // toHoursPart is the hours within a day (toHours modulo 24), and
                                // toMinutesPart the minutes within an hour.
                                val hourPart = javaDuration.toHoursPart()
                                val minutePart = javaDuration.toMinutesPart()
                                if (hourPart < 1) {
                                    // Exactly 24 hours gives 0 hours and 0 minutes, so no runtime
                                    // chip is added.
                                    if (minutePart < 1) return@let null
                                    // 45 minutes reads "45 minutes".
                                    append("$minutePart minutes")
                                } else {
                                    append("${hourPart}h")
                                    if (minutePart > 0) {
                                        // Minutes are appended with no padding or unit, so 125
                                        // minutes reads "2h5" and 120 minutes reads "2h".
                                        append(minutePart)
                                    }
                                }
                            }
                        )
                    }
                )
            }

            return HomeHeader(
                image,
                logo,
                title,
                overview,
                headerItems
            )
        }
    }
}
