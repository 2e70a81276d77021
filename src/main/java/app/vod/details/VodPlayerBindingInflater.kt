package app.vod.details

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.FragmentVodPlayerBinding

object VodPlayerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding
{
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentVodPlayerBinding = FragmentVodPlayerBinding.inflate(layoutInflater, container, attachToRoot)
}
