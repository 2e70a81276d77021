/*
 * Inflates the placeholder card layout through inflateBinding, which hands its result to
 * SimpleLayoutBinding; the object itself is the inflater function.
 */
package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.MinimalBaseBinding
import com.zalsavia.ipflix.R

/** Inflates the placeholder card shown while a row's items load (`placeholder_vod_card`). */
object PlaceholderVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> MinimalBaseBinding {
    /**
     * The parent may be null, and attachToParent passes through unchanged.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MinimalBaseBinding =
        app.ui.inflateBinding(inflater, R.layout.placeholder_vod_card, parent, attachToParent) { app.ui.binding.SimpleLayoutBinding(it) }
}
