package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.CardImageBinding
import com.zalsavia.ipflix.R

/** Inflates the poster card of a movie or series (`regular_vod_card`). */
object RegularVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> CardImageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardImageBinding =
        DataBindingUtil.inflate(inflater, R.layout.regular_vod_card, parent, attachToParent)
}
