package app.vod.details

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.FragmentVodDetailsBinding

internal object VodDetailsInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodDetailsBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodDetailsBinding {
        return FragmentVodDetailsBinding.inflate(inflater, parent, attachToParent)
    }
}
