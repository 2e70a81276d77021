package app.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The first commit's Java binders (`app/cards`) name [app.rows.ItemBinder] so. */
abstract class ItemBinder<B : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : app.rows.ItemBinder<B>(inflater)
