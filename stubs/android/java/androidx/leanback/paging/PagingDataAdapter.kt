// Stand-in for androidx.leanback:leanback-paging (not served here): a leanback ObjectAdapter whose items
// come from PagingData through androidx.paging's AsyncPagingDataDiffer; list updates become the adapter's
// item-range notifications.
package androidx.leanback.paging

import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class PagingDataAdapter<T : Any> @JvmOverloads constructor(
    presenter: Presenter,
    diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    workerDispatcher: CoroutineContext = Dispatchers.Default,
) : ObjectAdapter(presenter) {

    private val differ = AsyncPagingDataDiffer(diffCallback, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(position, count, payload)
    }, mainDispatcher, workerDispatcher)

    /** Presents pagingData; suspends while it is being collected (until the next submitData or cancellation). */
    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    /** The item at position (null for a placeholder); reading it may trigger loading more pages. */
    override fun get(position: Int): Any? = differ.getItem(position)

    override fun size(): Int = differ.itemCount
}
