/*
 * Packs three unrelated two-argument callbacks into one class, and first, second and third mean
 * something different for each index. Index 0 binds a settings row for a listing type, index 1
 * fills a category request for a server account, and any other index resolves a provider from a
 * Kodein DI container. Captures and arguments must have the types each branch casts to, or a
 * ClassCastException follows.
 */
package app.settings.actions

import android.content.Context
import app.ui.binding.ItemRowBaseBinding
import com.zalsavia.ipflix.R
import core.UrlExtensions
import app.websocket.stomp.ListingType
import app.websocket.stomp.SettingsItem
import http.UrlBuilder
import http.UrlScheme
import injection.InjectionHolder
import app.settings.actions.PlaylistItemHolder
import app.ui2.ClickHandler
import auth.callbacks.MultiClickListener
import listeners.SettingsKeyListener
import app.movie.ContentType
import model.ServerAccount
import app.http.request.HttpRequest
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.type.TypeToken

// The index selects which of the callbacks sharing this class runs
class SettingsRowBinder(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val index: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val holder = p1 as PlaylistItemHolder
                val item = p2 as SettingsItem
                // p1 must be a holder that is also a SettingsRowHolder, and first must be the
                // row's binding.
                holder as SettingsRowHolder
                val binding = first as ItemRowBaseBinding
                // The trailing button forwards this item to the callback held in second.
                binding.trailingButton.setOnClickListener(
                    MultiClickListener(
                        10,
                        second as (SettingsItem) -> Unit,
                        item
                    )
                )

                val clickHandler = ClickHandler(holder, 14)
                val trailingText = binding.trailingText
                trailingText.setOnClickListener(clickHandler)
                val type = item.type
                val context: Context by InjectionHolder.injection.di.instance()

                // This when has no else branch, so every ListingType needs a label here; for
                // example, PendingVod shows the resume-watching string followed by " (VOD)".
                val name = when (type) {
                    ListingType.TrendingMovies -> context.getString(R.string.trending_movies)
                    ListingType.TrendingSeries -> context.getString(R.string.trending_series)
                    ListingType.PendingVod -> context.getString(R.string.resume_watching) + " (VOD)"
                    ListingType.PendingChannel -> context.getString(R.string.resume_watching) + " (LIVE)"
                    ListingType.RecentlyAddedVod -> context.getString(R.string.recently_added) + " (VOD)"
                    ListingType.FavoriteVod -> context.getString(R.string.my_watchlist) + " (VOD)"
                    ListingType.LiveGroups -> context.getString(R.string.my_groups)
                }
                binding.leadingText.text = name
                binding.trailingIcon.setImageResource(R.drawable.ic_drag)
                binding.stateText.text = if (item.enabled) "On" else "Off"

                // Keys on the trailing text go to the callback held in third, together with this
                // holder and item.
                trailingText.setOnKeyListener(
                    SettingsKeyListener(
                        holder,
                        third as (PlaylistItemHolder, SettingsItem) -> Unit,
                        item,
                        1
                    )
                )
                return Unit
            }
            1 -> {
                val url = p1 as UrlBuilder
                val account = first as ServerAccount
                // The scheme follows the server's secure flag, and host, path and port all come
                // from the same server.
                url.scheme = if (account.server().secure) UrlScheme.HTTPS else UrlScheme.HTTP
                url.host = account.server().host
                UrlExtensions.appendPath(url, "player_api.php")
                url.port = account.server().port
                url.trailingQuery = true
                val request = second as HttpRequest
                // third must be a ContentType, and all three values are covered, so the action
                // parameter is always added before the credentials.
                val action = when (third as ContentType) {
                    ContentType.Series -> "get_series_categories"
                    ContentType.Movies -> "get_vod_categories"
                    ContentType.Live -> "get_live_categories"
                }
                com.bumptech.glide.g_2.k0(request, "action", action)
                // The !! throws NullPointerException when the server lacks a username or password
                // parameter, so that value is never added.
                val username = account.server().parameter("username")!!
                com.bumptech.glide.g_2.k0(request, "username", username)
                val password = account.server().parameter("password")!!
                com.bumptech.glide.g_2.k0(request, "password", password)
                return Unit
            }
            else -> {
                val ctx = p1 as DIContext<*>
                val container = (first as DIAware).di.container
                // The key pairs the context's type, a Unit argument type, the requested type token
                // in second and the tag in third. The provider found for it is invoked at once, so
                // each call returns whatever instance that binding supplies.
                val key = DI.Key(
                    ctx.type as TypeToken<in Any>,
                    TypeToken.Unit,
                    second as TypeToken<out Any>,
                    third
                )
                return container.provider(key, ctx.value).invoke()
            }
        }
    }
}
