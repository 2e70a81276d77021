package catchup.player

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.FragmentVodPlayerBinding

object VodPlayerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentVodPlayerBinding {
        return FragmentVodPlayerBinding.inflate(inflater, container, attachToRoot)
    }
}
