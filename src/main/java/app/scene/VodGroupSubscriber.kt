/*
 * Hands paging data to the grid adapter; submitData suspends while this data is collected.
 */
package app.scene

import androidx.paging.PagingData

suspend fun FocusModule.subscribeGroups(pagingData: PagingData<Any>) {
    gridPresenter.submitData(pagingData)
}
