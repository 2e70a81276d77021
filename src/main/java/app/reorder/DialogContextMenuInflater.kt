package app.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GridBinding2
import app.ui.binding.GridContentBase
import com.zalsavia.ipflix.R

/** Inflates the context menu's layout (dialog_context_menu: a vertical grid) as its binding. */
object DialogContextMenuInflater : (LayoutInflater, ViewGroup?, Boolean) -> GridContentBase {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GridContentBase =
        GridBinding2(inflater.inflate(R.layout.dialog_context_menu, parent, attach))
}
