/*
 * Fragment with two vertical grids: the left grid is backed by optionsRowAdapter and the right
 * grid by episodesRowAdapter, which is built around selectedSeries. onLoad first obtains the row
 * data, then launches three Default-dispatcher jobs that bind, update and refresh the rows. A
 * companion flag records attachment and is set true in onAttach and false in E().
 */
package app.vod.details

import android.content.Context
import androidx.activity.k_2
import androidx.leanback.widget.b_2
import androidx.leanback.widget.d0_2
import app.ui.BindingFragment
import app.ui.binding.DualVerticalGridBinding
import app.cards.EpisodeCardBinder
import app.cards.EpisodeDelegate
import app.ui.flowCollectFromIO
import app.movie.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VodRowsFragment : BindingFragment<DualVerticalGridBinding>(DualVerticalGridBinding::inflate) {
    var initialized = false
    /**
     * Passed to EpisodeDelegate, the episodes adapter's delegate. It stays null until a series is
     * set.
     */
    val selectedSeries = MutableStateFlow<Series?>(null)
    val episodesRowAdapter = b_2(EpisodeDelegate(selectedSeries))
    val optionsRowAdapter = b_2(EpisodeCardBinder())

    override fun E() {
        super.E()
        isAttached.value = false
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        // The row data is awaited before any job is launched, so RowDataBinder always receives
        // rows that have already been loaded.
        val rows = flowCollectFromIO { RowDataLoader(this@VodRowsFragment)() }

        scope.launch(Dispatchers.Default) { RowDataBinder(rows, this@VodRowsFragment)() }
        scope.launch(Dispatchers.Default) { RowsUpdateJob(this@VodRowsFragment)() }
        scope.launch(Dispatchers.Default) { RowsRefreshJob(this@VodRowsFragment)() }
    }

    override fun DualVerticalGridBinding.onDialogCreated(dialog: k_2) {
        leftGrid.adapter = d0_2(optionsRowAdapter, null)
        rightGrid.adapter = d0_2(episodesRowAdapter, null)
    }

    companion object {
        /**
         * Because this flag lives in the companion, every instance shares it. E() on any instance
         * clears it, even while another instance is still attached.
         */
        val isAttached = MutableStateFlow(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached.value = true
    }
}
