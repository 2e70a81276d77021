/*
 * A leanback adapter over paged data: reading an item near the end of what is loaded asks for the
 * next page, and each page shows as it arrives.
 */
package app.rows

import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.SinglePresenterSelector
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.Dispatchers

class PagedObjectAdapter(
    presenterSelector: PresenterSelector,
    diffCallback: DiffUtil.ItemCallback<Any>,
) : ObjectAdapter(presenterSelector) {

    constructor(presenter: Presenter, diffCallback: DiffUtil.ItemCallback<Any>) :
        this(SinglePresenterSelector(presenter), diffCallback)

    private val differ = AsyncPagingDataDiffer(
        diffCallback,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position, count, payload)
        },
        Dispatchers.Main,
        Dispatchers.Default,
    )

    /** Shows [data]; suspends while its pages are read. */
    suspend fun submitData(data: PagingData<Any>) = differ.submitData(data)

    override fun size(): Int = differ.itemCount

    override fun get(position: Int): Any? = differ.getItem(position)
}
