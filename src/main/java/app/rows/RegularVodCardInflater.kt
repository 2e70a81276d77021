/*
 * Inflates the poster card layout through inflateBinding, built with the CardTextBinding
 * constructor but returned typed as CardImageBinding.
 */
package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.inflateBinding
import app.ui.binding.CardTextBinding
import app.ui.binding.CardImageBinding
import com.zalsavia.ipflix.R

/** Inflates the poster card of a movie or series (`regular_vod_card`). */
object RegularVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> CardImageBinding {
    /**
     * The parent may be null, and attachToParent passes through unchanged.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardImageBinding =
        inflateBinding(inflater, R.layout.regular_vod_card, parent, attachToParent, ::CardTextBinding)
}
