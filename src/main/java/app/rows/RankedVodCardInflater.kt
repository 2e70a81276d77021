package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.inflateBinding
import app.ui.binding.CardBaseBinding
import app.ui.binding.CardItemBinding2
import com.zalsavia.ipflix.R

/** Inflates the ranked card of a trending movie or series (`ranked_vod_card`). */
object RankedVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> CardBaseBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardBaseBinding =
        inflateBinding(inflater, R.layout.ranked_vod_card, parent, attachToParent, ::CardItemBinding2)
}
