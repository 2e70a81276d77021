/*
 * The items of a leanback grid of the live TV scene and its dialogs, replaced as a whole by
 * [submitList] (the rows of the programme lists).
 */
package app.livetv

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.Presenter

class RowAdapter : ArrayObjectAdapter {
    constructor() : super()
    constructor(presenter: Presenter) : super(presenter)

    fun submitList(items: List<*>, callback: DiffCallback<*>?) {
        @Suppress("UNCHECKED_CAST")
        setItems(items, callback as DiffCallback<Any>?)
    }
}
