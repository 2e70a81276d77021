package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding

/**
 * A leanback presenter over a view binding: [inflater] makes the binding (inflater, parent,
 * attachToParent), [createViewHolder] wraps it in a [BoundViewHolder] and [bind] fills it with an
 * item. The holder's lifecycle follows its attachment to the window.
 */
abstract class ItemBinder<B : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> B,
) : Presenter() {

    /** Fills the holder's binding with [value]. */
    open fun BoundViewHolder.bind(value: Any) {
    }

    /** Wraps a freshly inflated binding in its view holder. */
    open fun createViewHolder(binding: B): BoundViewHolder = BoundViewHolder(binding)

    final override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        createViewHolder(inflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val holder = viewHolder as BoundViewHolder
        holder.state.value = item
        if (item != null) holder.bind(item)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as BoundViewHolder).state.value = null
    }

    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder) {
        (holder as BoundViewHolder).onAttached()
    }

    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder) {
        (holder as BoundViewHolder).onDetached()
    }
}
