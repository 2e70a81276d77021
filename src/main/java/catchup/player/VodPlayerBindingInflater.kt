/*
 * Inflates the fragment_vod_player layout through inflateBinding and wraps the view with
 * PlayerBinding, exposed as PlayerBaseBinding; the inflater, container and attachToRoot arguments
 * are passed through unchanged.
 */
package catchup.player

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PlayerBaseBinding as FragmentVodPlayerBinding
import app.ui.binding.PlayerBinding
import app.ui.inflateBinding

object VodPlayerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentVodPlayerBinding {
        return inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_vod_player, container, attachToRoot, ::PlayerBinding)
    }
}
