package app.settings.actions

import app.ui.withMainContext

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.BaseGridView
import app.logging.Logger
import app.ui.binding.VerticalGridBindingBase
import com.zalsavia.ipflix.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Inflates the vertical grid (`grid`) that every settings page shows. */
object GridInflater : (LayoutInflater, ViewGroup?, Boolean) -> VerticalGridBindingBase {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VerticalGridBindingBase =
        app.ui.inflateBinding(inflater, R.layout.grid, parent, attachToParent) { app.ui.binding.VerticalGridBinding(it) }
}

/** Loads the rows of [page] and shows them, again each time the page asks for a reload. */
class GridLoadJob(private val page: BaseGridPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        page.reloads.collectLatest {
            val items = try {
                page.loadItems()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                withMainContext(ReportErrorJob(page, e, null).asJob())
                return@collectLatest
            }
            withMainContext(SetChannelsJob(page, items, null).asJob())
        }
    }
}

/** While [page] runs an action, its grid is dimmed and takes no keys (the first commit's `collectState`). */
class GridUpdateJob(private val page: BaseGridPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        page.collectState()
    }
}

/** Tells the user that a step of [page] failed (main thread). */
fun showError(page: BaseGridPage, error: Throwable) {
    Logger.error("Settings", "A settings step failed", error)
    val context = page.context ?: return
    Toast.makeText(context, context.getString(R.string.an_error_occured, error.localizedMessage.orEmpty()), Toast.LENGTH_LONG).show()
}
